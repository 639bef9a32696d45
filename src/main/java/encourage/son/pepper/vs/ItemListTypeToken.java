package encourage.son.pepper.vs;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import reflect.combination.decrease.small.ListItem;

class ItemListTypeToken extends TypeToken<ArrayList<ListItem>> {
}
