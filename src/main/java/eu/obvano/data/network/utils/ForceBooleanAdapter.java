/*
 * Reads a non-null boolean leniently. The peeked token is mapped through the branch table: JSON
 * true/false is read directly, the numbers 0 and 1 become false and true, and null is consumed and
 * read as false. Writing passes the boolean through unchanged.
 */
package eu.obvano.data.network.utils;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Token;
import com.squareup.moshi.ToJson;

public final class ForceBooleanAdapter {
    @ForceBoolean
    @FromJson
    public final boolean fromJson(JsonReader reader) throws java.io.IOException {
        Token token = reader.peek();
        // null stands for no token
        int branch = token == null ? -1 : WhenMappings.BRANCHES[token.ordinal()];
        boolean result;
        switch(branch) {
            case 1:
                result = reader.nextBoolean();
                break;
            case 3:
                // nextInt fails on a number that is not a whole int, such as 0.5. Whole numbers
                // other than 0 and 1, such as 2, are rejected below.
                switch(reader.nextInt()) {
                    case 0:
                        result = false;
                        break;
                    case 1:
                        result = true;
                        break;
                    default:
                        throw new JsonDataException("Is neither 0, nor 1");
                }
                break;
            case 2:
                // skipValue consumes the null so the reader moves on. A primitive boolean cannot
                // hold null, so it defaults to false.
                reader.skipValue();
                result = false;
                break;
            default:
                // Strings, arrays and objects end up here, so even the string "true" is rejected.
                throw new JsonDataException("Is neither BOOLEAN, nor NUMBER, nor NULL");
        }

        return result;
    }

    @ToJson
    public final boolean toJson(@ForceBoolean boolean transform) {
        return transform;
    }

    public static final class WhenMappings {
        public static final int[] BRANCHES;

        static {
            // Token ordinal -> branch: BOOLEAN (7) -> 1, NULL (8) -> 2, NUMBER (6) -> 3
            int[] branches = new int[Token.values().length];
            // The branch numbers here differ from those in ForceOptionalBooleanAdapter's table, so
            // each table must stay matched to its own switch.
            branches[7] = 1;
            branches[8] = 2;
            branches[6] = 3;
            BRANCHES = branches;
        }
    }
}
