/*
 * Stand-in for the NetEase chat kit's search hit kind (the kit is not served): which field a search matched.
 */
package com.netease.yunxin.kit.chatkit.model;

public enum HitType {
    Alias,
    UserName,
    Account,
    TeamName
}
