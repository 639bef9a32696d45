/*
 * Gson type token for ArrayList<JetSelf>, keeping the element type despite erasure.
 */
package encourage.son.pepper.vs;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import father.JetSelf;

class ItemListTypeToken extends TypeToken<ArrayList<JetSelf>> {
}
