/*
 * Holds one message row as plain fields, read and written through getters and setters. Gson, which
 * MessageStore uses to store a row, reads the fields themselves, so a field with only a getter or
 * only a setter still goes into the stored JSON. MessageStore builds the storage key from uid,
 * message_type, action_type, comment_id, question_id and create_time, joined by underscores. Rows
 * that agree on all six replace one another.
 */
package message;

import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

/**
 * One row of the message list: title, content, time (seconds), and what it links to (the original comment or
 * question, or a page given by an action).
 */
public class MessageItemBean {

    /**
     * First part of the MessageStore key, so rows of different users never share an entry.
     */
    private int uid;
    /** 1 system, 2 interactive. */
    private int message_type;
    private String message_title;
    private String message_content;
    private String message_content_action_text;
    private AppBaseJumpInfoBean message_content_action;
    private String message_tips;
    private long message_time;
    /**
     * The key ends with create_time, not message_time. Two rows that differ only in message_time
     * therefore overwrite each other in the store.
     */
    private long create_time;
    private int message_is_read;
    private int is_copy_message_content;
    private int is_go_the_original;
    /** 1 to 3 a comment, 4 a question. */
    private int action_type;
    /**
     * Both ids go into the key whatever action_type is. For example, uid 7, type 2, action 4,
     * comment 0, question 15, create_time 100 gives "7_2_4_0_15_100".
     */
    private int comment_id;
    private int question_id;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getMessage_type() {
        return message_type;
    }

    public void setMessage_type(int message_type) {
        this.message_type = message_type;
    }

    public String getMessage_title() {
        return message_title;
    }

    public void setMessage_title(String message_title) {
        this.message_title = message_title;
    }

    public String getMessage_content() {
        return message_content;
    }

    public void setMessage_content(String message_content) {
        this.message_content = message_content;
    }

    public String getMessage_content_action_text() {
        return message_content_action_text;
    }

    public AppBaseJumpInfoBean getMessage_content_action() {
        return message_content_action;
    }

    public String getMessage_tips() {
        return message_tips;
    }

    public void setMessage_time(long message_time) {
        this.message_time = message_time;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setMessage_is_read(int message_is_read) {
        this.message_is_read = message_is_read;
    }

    public int getIs_copy_message_content() {
        return is_copy_message_content;
    }

    public int getIs_go_the_original() {
        return is_go_the_original;
    }

    public void setIs_go_the_original(int is_go_the_original) {
        this.is_go_the_original = is_go_the_original;
    }

    public int getAction_type() {
        return action_type;
    }

    public void setAction_type(int action_type) {
        this.action_type = action_type;
    }

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }
}
