package com.mvvm.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.quavizo.app.core.data.BaseRepository;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * View model over one repository: {@code pageId} holds the repository made from the type argument, and it is
 * released when the view model is cleared.
 */
public class AbsViewModel<T> extends AndroidViewModel {

    protected T pageId;

    public AbsViewModel(@NonNull Application application) {
        super(application);
        pageId = TypeArguments.newInstance(getClass(), AbsViewModel.class);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (pageId instanceof BaseRepository) {
            ((BaseRepository) pageId).unDisposable();
        }
    }

    /** Makes instances of the class a subclass gives as the type argument of a generic base. */
    public static final class TypeArguments {

        private TypeArguments() {
        }

        /** The class {@code type} (or one of its superclasses) gives as the first type argument of {@code base}. */
        public static Class<?> of(Class<?> type, Class<?> base) {
            for (Class<?> c = type; c != null && c != base; c = c.getSuperclass()) {
                Type superType = c.getGenericSuperclass();
                if (superType instanceof ParameterizedType
                        && ((ParameterizedType) superType).getRawType() instanceof Class
                        && base.isAssignableFrom((Class<?>) ((ParameterizedType) superType).getRawType())) {
                    Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                    if (argument instanceof Class) {
                        return (Class<?>) argument;
                    }
                    if (argument instanceof ParameterizedType) {
                        return (Class<?>) ((ParameterizedType) argument).getRawType();
                    }
                }
            }
            return null;
        }

        /** A new instance of that class through its no-argument constructor, or null when there is none. */
        @SuppressWarnings("unchecked")
        public static <R> R newInstance(Class<?> type, Class<?> base) {
            Class<?> argument = of(type, base);
            if (argument == null) {
                return null;
            }
            try {
                return (R) argument.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make " + argument.getName(), e);
            }
        }
    }
}
