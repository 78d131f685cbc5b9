package com.cytelin.bluebox;

import java.util.regex.Pattern;

import org.apache.logging.log4j.core.Filter;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.filter.AbstractFilter;

/**
 * Keeps the feedback of the forceload commands that TardisManager and ChunksUtil run through the
 * server's command manager out of the log. Everything else passes.
 */
public class Log4jFilter extends AbstractFilter {
    /**
     * The forceload command's feedback: chunks marked or unmarked for force loading, or none were.
     */
    private static final Pattern FORCELOAD_FEEDBACK = Pattern.compile("^(Marked|Unmarked|No chunks were) .*force load");

    @Override
    public Filter.Result filter(LogEvent event) {
        String message = event.getMessage() == null ? null : event.getMessage().getFormattedMessage();
        if (message != null && FORCELOAD_FEEDBACK.matcher(message).find()) {
            return Filter.Result.DENY;
        }
        return Filter.Result.NEUTRAL;
    }
}
