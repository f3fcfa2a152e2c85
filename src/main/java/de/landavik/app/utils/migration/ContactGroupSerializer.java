package de.landavik.app.utils.migration;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import de.landavik.app.model.ContactGroup;

import io.objectbox.relation.ToMany;

import java.lang.reflect.Type;

/**
 * GSON ToMany serializer for the ContactGroup relation.
 * Only the id of the first group is written.
 */
public class ContactGroupSerializer implements JsonSerializer<ToMany<ContactGroup>> {

    @Override
    public JsonElement serialize(ToMany<ContactGroup> src, Type typeOfSrc, JsonSerializationContext context) {
        JsonArray arr = new JsonArray();
        // A null or empty relation gives an empty JSON array. Otherwise the array holds only the
        // first group's id, and any further groups are dropped.
        if (src != null && !src.isEmpty()) {
            arr.add(src.get(0).getGroupId());

        }
        return arr;
    }

}
