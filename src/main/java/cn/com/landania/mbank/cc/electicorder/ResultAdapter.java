/*
 * Lists the owner's resultItems as one inflated code_result_item row per entry, with the text in
 * result_content; getItem and getItemId both return the position.
 */
package cn.com.landania.mbank.cc.electicorder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;

/**适配器*/
final class ResultAdapter extends BaseAdapter {
	ResultAdapter(CodeResult coderesult) {
		super();
		owner = coderesult;
	}

	@Override
	public final int getCount() {
		return owner.resultItems.size();
	}

	@Override
	public final Object getItem(int arg0) {
		return arg0;
	}

	@Override
	public final long getItemId(int arg0) {
		return arg0;		
	}

	@Override
	public final View getView(int position, View arg1, ViewGroup arg2) {
		// A new row is inflated on every call, and the recycled view passed in is not used.
		View view = LayoutInflater.from(owner.context).inflate(R.layout.code_result_item, null);
		TextView resultTextView = (TextView) view.findViewById(R.id.result_content);
		// Each entry must be a CharSequence, as the cast requires.
		resultTextView.setText((CharSequence) owner.resultItems.get(position));
		return view;
	}
	final CodeResult owner;
}
