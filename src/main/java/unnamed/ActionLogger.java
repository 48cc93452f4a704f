/*
 * Takes an event log entry together with three strings describing it.
 */
package unnamed;

public interface ActionLogger {
   void log(EventLog.Entry entry, String message, String detail, String extra);
}
