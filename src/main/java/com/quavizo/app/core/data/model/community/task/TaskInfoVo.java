package com.quavizo.app.core.data.model.community.task;

/**
 * A cell of the task menu: its title, tag text and icon (a drawable resource).
 */
public class TaskInfoVo {

    private final String taskTitle;
    private final String taskTag;
    private final int iconRes;

    public TaskInfoVo(String taskTitle, String taskTag, int iconRes) {
        this.taskTitle = taskTitle;
        this.taskTag = taskTag;
        this.iconRes = iconRes;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public String getTaskTag() {
        return taskTag;
    }

    public int getIconRes() {
        return iconRes;
    }
}
