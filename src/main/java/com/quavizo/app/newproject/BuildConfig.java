package com.quavizo.app.newproject;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.zszsy.gamegh";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "zszsy_970005";
    public static final int VERSION_CODE = 11100;
    public static final String VERSION_NAME = "1.1.1";
	public static final String DEFAULT_STRING_B = "";
	public static final String DEFAULT_STRING_C = "";
	public static final boolean DEFAULT_FLAG_D = false;
	public static final String DEFAULT_STRING_F = "";
	public static final String DEFAULT_STRING_G = "";
	public static final String DEFAULT_STRING_H = "";
	public static final String DEFAULT_STRING_I = "";
	public static final String DEFAULT_STRING_J = "";
	public static final String DEFAULT_STRING_G2 = "";
	public static final String GAME_NAME = "演示应用";
	public static final String ICP_NUMBER = "ICP备00000000号";
	public static final String CHANNEL_CODE = "970005";
	public static final String ENCRYPTED_CONFIG = "0el3Df48086XPtQ6olVm8hQin44wxQ9DYIbEbG2r+iVpbEYkdp8Kk5gwYqH8lNvi9e4mPTkwJRB+ejP2lSR/b/ZYT1QlJGCDWir23c5Mi5+jNFMxZHGcOEMU1QhWuBYM0K2ANMiqiljpRBcscvA7fYAw4WL7wzCyDPqbYwLv6dqjnrrsfe/P0TK1crQ9hwuMTbPA/5Aa0Uy5Ah7lpo/XmpLEumXXwGoOQcUA9IUd+SKx7y6xjNiv9aPWCcZq6IuUqAkLXCLAET19L8qCgfPF7z97cGi4bvmyuO0W4Ppl2wk=";
	public static final int ZERO_INT = 0;
	public static final String DEFAULT_STRING_M = "";
	public static final String DEFAULT_STRING_N = "";
	public static final String DEFAULT_STRING_O = "";
	public static final String APP_KEY = "aw2d2h6hfu5jlqre";
	public static final boolean FLAG_U = false;
	public static final boolean FLAG_V = false;
	public static final Boolean FALSE_BOXED = false;
	public static final Boolean TRUE_BOXED = true;

	public static final Boolean FALSE_BOXED_ALIAS_S = FALSE_BOXED;

	public static final Boolean FALSE_BOXED_ALIAS_T = FALSE_BOXED_ALIAS_S;

	public static final Boolean TRUE_BOXED_ALIAS_W = TRUE_BOXED;

	public static final Boolean TRUE_BOXED_ALIAS_X = TRUE_BOXED_ALIAS_W;

	public static final Boolean TRUE_BOXED_ALIAS_Y = TRUE_BOXED_ALIAS_X;

	public static final Boolean FALSE_BOXED_ALIAS_Z = FALSE_BOXED_ALIAS_T;

	public static final Boolean FALSE_BOXED_ALIAS_A = FALSE_BOXED_ALIAS_Z;

	public static final Boolean FALSE_BOXED_ALIAS_E = FALSE_BOXED_ALIAS_A;

}
