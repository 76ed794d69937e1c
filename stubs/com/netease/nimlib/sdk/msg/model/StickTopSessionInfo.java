/*
 * Stand-in for the NetEase IM SDK's pinned-conversation record (the served basesdk 3.2.0 predates it): the kit
 * files use it as a type only.
 */
package com.netease.nimlib.sdk.msg.model;

public interface StickTopSessionInfo {
}
