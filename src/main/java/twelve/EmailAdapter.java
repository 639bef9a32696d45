/*
 * Adapter that suggests email completions: each row shows the current prefix followed by one entry
 * from a string array resource. It starts with the full list, and setFilter swaps the backing
 * array for the entries of a second list that contain a keyword, then refreshes. getCount and
 * getItem read that array, not ArrayAdapter's own storage.
 */
package twelve;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import spiritual.help.literature.wire.AppTextView;

public class EmailAdapter<T>  extends ArrayAdapter<String> {
	public String[] items;
	public LayoutInflater inflater;
	public Context context;
	public String prefix="";
	public String keyword="";
	public boolean filtered=false;
	public EmailAdapter(Context context, int textViewResourceId) {
		super(context, textViewResourceId);
		this.context=context;
		this.inflater = (LayoutInflater)context.getSystemService(newly.StringDecoder.decode("", ""));
		// the hidden service name passes through as "" and names no service: the context's own inflater
		if (this.inflater == null) this.inflater = LayoutInflater.from(context);
		items=context.getResources().getStringArray(R.array.email_sub_list);
	}


	
	
	@Override
	public int getCount()
	{	
		return items == null?0:items.length;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup paramViewGroup) {
		
		// Rows are recycled; a new row is inflated only when none is passed in.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_email_item, paramViewGroup, false);
		}

		String item = getItem(position);
		// An out-of-range position yields null, and the row is returned without new text.
		if (item == null) {
			return convertView;
		}

		View emailLayout = convertView.findViewById(R.id.email_layout);

		AppTextView textView = convertView.findViewById(R.id.email_text);
		textView.setText(prefix+getItem(position));


		return convertView;
	}
	
    /**
     * The keyword match is case-sensitive. When nothing matches it returns 0 and leaves the
     * previous items and view untouched, though prefix and keyword are already stored. For
     * example, a keyword found in two entries of the second list leaves two items and returns 2.
     */
    public int setFilter(String prefix,String keyword) {
    	this.prefix=prefix;
    	this.keyword=keyword;
    	if(TextUtils.isEmpty(keyword))
    		this.items=context.getResources().getStringArray(R.array.email_sub_list);
    	else
    	{
    		String[] items2=context.getResources().getStringArray(R.array.email_sub_list2);
    		List<String> kList=new ArrayList<String>();
    		for(int i=0;i<items2.length;i++)
    		{
    			if(items2[i].contains(keyword))
    				kList.add(items2[i]);
    		}
    		if(kList.size()<1)
    			return 0;
    		this.items=new String[kList.size()];
    		kList.toArray(this.items);
    	}
    	notifyDataSetChanged();
		return items.length;
	}




	@Override
	public String getItem(int position)
	{
		if(items != null && position >= 0 && position <= items.length-1)
		{
			return items[position];
		}
		else
		{
			return null;
		}
	}

}
