/*
 * Stand-in for Bytedance RangersAppLog (com.bytedance.applog, not served by any registry): the
 * receiver of the SDK's own log lines. Written from the project's calls.
 */
package com.bytedance.applog;

public interface ILogger {

    void log(String msg, Throwable t);
}
