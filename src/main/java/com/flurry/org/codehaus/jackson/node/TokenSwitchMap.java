package com.flurry.org.codehaus.jackson.node;

import com.flurry.org.codehaus.jackson.JsonToken;

/**
 * Maps {@link JsonToken} ordinals to contiguous case indexes
 * used when switching on token types.
 */
final class TokenSwitchMap
{
    /**
     * Sized by the runtime JsonToken count, so every ordinal is a valid index; tokens not set
     * below keep 0, which matches no case index.
     */
    static final int[] SWITCH_MAP = new int[JsonToken.values().length];

    // Tokens missing at runtime are skipped
    static {
        try {
            SWITCH_MAP[JsonToken.FIELD_NAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[JsonToken.VALUE_STRING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[JsonToken.VALUE_NUMBER_INT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[JsonToken.VALUE_NUMBER_FLOAT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[JsonToken.VALUE_EMBEDDED_OBJECT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
