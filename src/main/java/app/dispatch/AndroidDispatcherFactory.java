/*
 * Picks the main coroutine dispatcher based on the Android SDK level. If the level is 34 or
 * higher, or cannot be read, b() returns a new AndroidMainDispatcher; otherwise it falls back to
 * the base factory. SdkInfo reads Build.VERSION.SDK_INT once, by reflection, in its static
 * initializer, and every later check reuses that cached value.
 */
package app.dispatch;

import java.lang.reflect.Field;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import platform.BaseDispatcherFactory;
import dispatcher.CoroutineDispatcher;
import maindispatcher.AndroidMainDispatcher;

public class AndroidDispatcherFactory extends BaseDispatcherFactory {
    // An unknown SDK level counts as satisfying the requirement
    private final boolean isSdkAtLeast(int version) {
        Integer sdkInt = SdkInfo.sdkInt;
        return sdkInt == null || sdkInt.intValue() >= version;
    }

    @Override
    @NotNull
    public CoroutineDispatcher b() {
        return this.isSdkAtLeast(34) ? new AndroidMainDispatcher() : super.b();
    }

    private static final class SdkInfo {
        @NotNull
        public static final SdkInfo instance;
        @Nullable
        public static final Integer sdkInt;

        private SdkInfo() {
        }

        static {
            instance = new SdkInfo();
            Integer result = null;
            Integer readValue;

            try {
                // Reflection means this also runs off Android, where the class lookup throws and
                // the catch leaves the value null.
                Field sdkField = Class.forName("android.os.Build$VERSION").getField("SDK_INT");
                Object value = sdkField.get(null);
                readValue = value instanceof Integer ? (Integer) value : null;
            } catch (Throwable e) {
                readValue = null;
            }

            // Zero or negative readings are stored as null, so the isSdkAtLeast check passes just
            // as it does when the level is unknown.
            if (readValue != null && readValue > 0) {
                result = readValue;
            }

            sdkInt = result;
        }
    }
}
