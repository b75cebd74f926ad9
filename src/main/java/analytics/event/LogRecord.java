package analytics.event;

/**
 * All fields start null, and reported starts false, until assigned.
 */
public final class LogRecord {

    public String tag;

    public String message;

    public String details;

    public LogLevel2 level;

    public boolean reported;

    /** Where the record comes from (the log's name space): kept in {@link #details}. */
    public String getSource() {
        return details;
    }

    public void setSource(String source) {
        details = source;
    }
}
