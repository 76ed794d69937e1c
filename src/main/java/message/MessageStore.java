package message;

import com.google.gson.Gson;

import kd.SpHelper;

/**
 * Keeps the messages the user has seen, one entry a message, in the SharedPreferences file "SP_MESSAGE_STORE".
 */
public class MessageStore {

    private static MessageStore instance;

    private final SpHelper sp = new SpHelper("SP_MESSAGE_STORE");
    private final Gson gson = new Gson();

    public static synchronized MessageStore getInstance() {
        if (instance == null) {
            instance = new MessageStore();
        }
        return instance;
    }

    /** Stores the message, replacing what was stored for the same message. */
    public void save(MessageItemBean item) {
        String key = item.getUid() + "_" + item.getMessage_type() + "_" + item.getAction_type() + "_"
                + item.getComment_id() + "_" + item.getQuestion_id() + "_" + item.getCreate_time();
        sp.putString(key, gson.toJson(item));
    }
}
