/*
 * Collects errors of any SceneData kind for one upload in a copy-on-write list, so threads can add
 * or remove errors while another serializes. The full array includes every kind in the order
 * added, while getErrors gives only the HttpError ones.
 */
package com.networkbench.agent.impl.data;

import com.google.gson.JsonArray;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

public class HttpErrors extends HarvestableArray {

    private final Collection<SceneData> errors = new CopyOnWriteArrayList<SceneData>();

    public void addError(SceneData error) {
        errors.add(error);
    }

    public void removeError(SceneData error) {
        errors.remove(error);
    }

    public Collection<HttpError> getErrors() {
        // A new list each call, so changing it does not touch the stored errors.
        Collection<HttpError> list = new java.util.ArrayList<HttpError>();
        for (SceneData error : errors) {
            if (error instanceof HttpError) {
                list.add((HttpError) error);
            }
        }
        return list;
    }

    public void clear() {
        errors.clear();
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray array = new JsonArray();
        for (SceneData error : errors) {
            array.add(error.asJsonArray());
        }
        return array;
    }
}
