package session;

import com.google.gson.Gson;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.model.UserInfoModel;

/**
 * The signed-in user for the signed requests: the user {@link UserInfoModel} holds, read as an
 * {@link LhhUserInfoVo.DataBean}.
 */
public class UserSessionManager {

    private static UserSessionManager instance;

    private final Gson gson = new Gson();

    private UserSessionManager() {
    }

    public static synchronized UserSessionManager getInstance() {
        if (instance == null) {
            instance = new UserSessionManager();
        }
        return instance;
    }

    /** The signed-in user (fields of the same name copied over), or null when nobody is signed in. */
    public LhhUserInfoVo.DataBean getUserInfo() {
        UserInfoVo.DataBean user = UserInfoModel.getInstance().getUserInfo();
        if (user == null) {
            return null;
        }
        return gson.fromJson(gson.toJson(user), LhhUserInfoVo.DataBean.class);
    }
}
