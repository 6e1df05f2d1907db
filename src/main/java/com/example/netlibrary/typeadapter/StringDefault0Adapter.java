/*
 * Gson adapter for String fields. Deserialization turns the literal text "null" into an empty
 * string and otherwise returns the element's primitive value as a string. Serialization wraps the
 * string in a JsonPrimitive.
 */
package com.example.netlibrary.typeadapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class StringDefault0Adapter implements JsonSerializer<String>, JsonDeserializer<String> {
        @Override
        public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
                // Elements for which getAsString throws, such as objects or arrays, skip this
                // check and fall through to the primitive read below.
                try {
                        //后台返回"null"字符串时返回空字符串
                        if (json.getAsString().equals("null")) {
                                return "";
                        }
                }catch (Exception ignore){

                }
               try {
                        // A number or boolean primitive comes back as its text, so 123 gives
                        // "123". Only NumberFormatException is wrapped as JsonSyntaxException.
                        return json.getAsJsonPrimitive().getAsString();
                } catch (NumberFormatException e) {
                        throw new JsonSyntaxException(e);
                }
        }

        @Override
        public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
                return new JsonPrimitive(src);
        }
}
