/*
 * Holds a flat set of theme values as plain strings, each with a getter and setter, plus a nested
 * instance of the same class under data. Values are stored and returned exactly as given, with no
 * checks or defaults beyond Java's null, so callers read whatever was last set.
 */
package com.quavizo.app.core.data.model.theme;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * Extends BaseVo, so whatever BaseVo declares is inherited alongside these fields; this class
 * itself adds only storage and accessors.
 */
public class MainThemeVo extends BaseVo {
    /**
     * Has no access modifier, so code in the same package can read or replace it directly,
     * bypassing setData. Because it is the same type, one instance can wrap another; the outer and
     * inner instances keep separate string fields, so callers must choose which level to read.
     */
    MainThemeVo data;

    /**
     * Each string field starts as null and stays null until its setter runs; the getters apply no
     * fallback, so callers must handle null for any value never set. Fields are grouped by their
     * header_ or bottom_ prefix.
     */
    private String bottom_background;
    private String header_background;
    private String bottom_color;
    private String bottom_selected_color;
    private String header_color;
    private String header_selected_color;
    private String header_search_icon;
    private String header_service_icon;
    private String bottom_home_icon;
    private String bottom_game_icon;
    private String bottom_trade_icon;
    private String bottom_benefit_icon;
    private String bottom_user_icon;
    /**
     * The five _selected_ icon fields pair one-to-one with the five plain bottom icon fields
     * above, in the same order: home, game, trade, benefit, user.
     */
    private String bottom_home_selected_icon;
    private String bottom_game_selected_icon;
    private String bottom_trade_selected_icon;
    private String bottom_benefit_selected_icon;
    private String bottom_user_selected_icon;

    public String getBottom_background() {
        return bottom_background;
    }

    public String getBottom_benefit_icon() {
        return bottom_benefit_icon;
    }

    public String getBottom_benefit_selected_icon() {
        return bottom_benefit_selected_icon;
    }

    public String getBottom_color() {
        return bottom_color;
    }

    public String getBottom_game_icon() {
        return bottom_game_icon;
    }

    public String getBottom_game_selected_icon() {
        return bottom_game_selected_icon;
    }

    public String getBottom_home_icon() {
        return bottom_home_icon;
    }

    public String getBottom_home_selected_icon() {
        return bottom_home_selected_icon;
    }

    public String getBottom_selected_color() {
        return bottom_selected_color;
    }

    public String getBottom_trade_icon() {
        return bottom_trade_icon;
    }

    public String getBottom_trade_selected_icon() {
        return bottom_trade_selected_icon;
    }

    public String getBottom_user_icon() {
        return bottom_user_icon;
    }

    public String getBottom_user_selected_icon() {
        return bottom_user_selected_icon;
    }

    /**
     * Returns the nested instance, or null if neither setData nor same-package code has assigned
     * it; chaining a getter onto the result without a null check throws NullPointerException.
     */
    public MainThemeVo getData() {
        return data;
    }

    public String getHeader_background() {
        return header_background;
    }

    public String getHeader_color() {
        return header_color;
    }

    public String getHeader_search_icon() {
        return header_search_icon;
    }

    public String getHeader_selected_color() {
        return header_selected_color;
    }

    public String getHeader_service_icon() {
        return header_service_icon;
    }

    /**
     * Each setter stores the reference as passed, including null or an empty string, and
     * overwrites any earlier value.
     */
    public void setBottom_background(String bottom_background) {
        this.bottom_background = bottom_background;
    }

    public void setBottom_benefit_icon(String bottom_benefit_icon) {
        this.bottom_benefit_icon = bottom_benefit_icon;
    }

    public void setBottom_benefit_selected_icon(String bottom_benefit_selected_icon) {
        this.bottom_benefit_selected_icon = bottom_benefit_selected_icon;
    }

    public void setBottom_color(String bottom_color) {
        this.bottom_color = bottom_color;
    }

    public void setBottom_game_icon(String bottom_game_icon) {
        this.bottom_game_icon = bottom_game_icon;
    }

    public void setBottom_game_selected_icon(String bottom_game_selected_icon) {
        this.bottom_game_selected_icon = bottom_game_selected_icon;
    }

    public void setBottom_home_icon(String bottom_home_icon) {
        this.bottom_home_icon = bottom_home_icon;
    }

    public void setBottom_home_selected_icon(String bottom_home_selected_icon) {
        this.bottom_home_selected_icon = bottom_home_selected_icon;
    }

    public void setBottom_selected_color(String bottom_selected_color) {
        this.bottom_selected_color = bottom_selected_color;
    }

    public void setBottom_trade_icon(String bottom_trade_icon) {
        this.bottom_trade_icon = bottom_trade_icon;
    }

    public void setBottom_trade_selected_icon(String bottom_trade_selected_icon) {
        this.bottom_trade_selected_icon = bottom_trade_selected_icon;
    }

    public void setBottom_user_icon(String bottom_user_icon) {
        this.bottom_user_icon = bottom_user_icon;
    }

    public void setBottom_user_selected_icon(String bottom_user_selected_icon) {
        this.bottom_user_selected_icon = bottom_user_selected_icon;
    }

    /**
     * Accepts any instance, including this one; passing this makes getData return the same object,
     * so a loop that follows data until it reaches null would never end.
     */
    public void setData(MainThemeVo data) {
        this.data = data;
    }

    public void setHeader_background(String header_background) {
        this.header_background = header_background;
    }

    public void setHeader_color(String header_color) {
        this.header_color = header_color;
    }

    public void setHeader_search_icon(String header_search_icon) {
        this.header_search_icon = header_search_icon;
    }

    public void setHeader_selected_color(String header_selected_color) {
        this.header_selected_color = header_selected_color;
    }

    /**
     * Like every setter here it returns void, so calls cannot be chained.
     */
    public void setHeader_service_icon(String header_service_icon) {
        this.header_service_icon = header_service_icon;
    }


}
