/*
 * Reads a nullable Boolean leniently. The peeked token is mapped through the branch table: JSON
 * true/false is read directly, the numbers 0 and 1 become false and true, and null stays null.
 * Writing returns the value unchanged, so booleans go out as true/false, never as 0 or 1.
 */
package eu.obvano.data.network.utils;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Token;
import com.squareup.moshi.ToJson;

public final class ForceOptionalBooleanAdapter {
    @ForceOptionalBoolean
    @FromJson
    public final Boolean fromJson(JsonReader reader) throws java.io.IOException {
        Token token = reader.peek();
        // null stands for no token
        int branch = token == null ? -1 : WhenMappings.BRANCHES[token.ordinal()];
        Boolean result;
        switch(branch) {
            case 2:
                result = reader.nextBoolean();
                break;
            case 3:
                // Non-whole numbers such as 1.5 make nextInt fail. Whole numbers other than 0 and
                // 1 are rejected below.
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
            case 1:
                // The null must be consumed with nextNull, otherwise the reader would still sit on
                // the null token.
                reader.nextNull();
                result = null;
                break;
            default:
                // Strings, arrays and objects all land here and throw.
                throw new JsonDataException("Is neither NULL, BOOLEAN, nor NUMBER");
        }

        return result;
    }

    @ToJson
    public final Boolean toJson(@ForceOptionalBoolean Boolean transform) {
        return transform;
    }

    public static final class WhenMappings {
        public static final int[] BRANCHES;

        static {
            // Token ordinal -> branch: NULL (8) -> 1, BOOLEAN (7) -> 2, NUMBER (6) -> 3
            int[] branches = new int[Token.values().length];
            // The same token ordinals map to different branch numbers than in ForceBooleanAdapter,
            // to match this switch's cases.
            branches[8] = 1;
            branches[7] = 2;
            branches[6] = 3;
            BRANCHES = branches;
        }
    }
}
