/*
 * Parses a LocalDate from the first date-shaped part of a JSON string, so a full date-time keeps
 * only its date. Writing emits ISO yyyy-MM-dd form.
 */
package eu.obvano.data.network.utils;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import kotlin.text.Regex;

public final class LocalDateAdapter {
    /**
     * A year of 4 to 10 digits, then two-digit month and day, all with possessive quantifiers. The
     * pattern is unanchored, so it can match inside a longer timestamp.
     */
    public static final Regex DATE_PATTERN = new Regex("[\\d]{4,10}+-[\\d]{2}+-[\\d]{2}+");

    @FromJson
    public final LocalDate fromJson(String isoDateTime) {
        LocalDate date = null;
        if (isoDateTime != null) {
            Matcher matcher = DATE_PATTERN.toPattern().matcher(isoDateTime);
            // First date-like part of the input, if any
            MatchResult match;
            // find(0) searches from the start and takes the first match. A string with no match
            // yields a null date instead of an error.
            if (!matcher.find(0)) {
                match = null;
            } else {
                match = matcher.toMatchResult();
            }
            String found;
            if (match != null) {
                found = match.group();
            } else {
                found = null;
            }
            if (found != null) {
                // A matched text with an out-of-range part, such as month 13, makes
                // LocalDate.parse throw DateTimeParseException, which is not caught.
                date = LocalDate.parse(found);
            }
        }
        return date;
    }

    @ToJson
    public final String toJson(LocalDate timestamp) {
        return timestamp != null ? timestamp.format(DateTimeFormatter.ISO_LOCAL_DATE) : null;
    }
}
