package com.zennotra.storm.guide.common.logger;

/**
 * A node in the chain of log message handling.
 */
public interface LogNode {

    /**
     * Writes the given parameters to the log.
     *
     * @param priority Priority level of the message.
     * @param tag      Tag to designate the source of the message.
     * @param msg      Message to log.
     * @param tr       Throwable to log, if any.
     */
    void println(int priority, String tag, String msg, Throwable tr);
}
