// Stand-in for com.zhuinden.simplestack.HistoryBuilder (simple-stack 1.x API; not served). Written
// from the app's callers: builds a history list of keys, bottom first.
package com.zhuinden.simplestack;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class HistoryBuilder {

    private final ArrayList<Object> keys = new ArrayList<>();

    private HistoryBuilder() {
    }

    @NonNull
    public static HistoryBuilder newBuilder() {
        return new HistoryBuilder();
    }

    @NonNull
    public static HistoryBuilder from(@NonNull Object... keys) {
        return from(Arrays.asList(keys));
    }

    @NonNull
    public static HistoryBuilder from(@NonNull List<?> keys) {
        HistoryBuilder builder = new HistoryBuilder();
        for (Object key : keys) {
            builder.add(key);
        }
        return builder;
    }

    @NonNull
    public static <T> ArrayList<T> single(@NonNull Object key) {
        return newBuilder().add(key).build();
    }

    @NonNull
    public HistoryBuilder add(@NonNull Object key) {
        if (key == null) {
            throw new IllegalArgumentException("History keys cannot be null");
        }
        keys.add(key);
        return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public <T> ArrayList<T> build() {
        return new ArrayList<>((List<T>) keys);
    }
}
