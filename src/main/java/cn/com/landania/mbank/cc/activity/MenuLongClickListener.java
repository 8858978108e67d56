/*
 * On a long press, shows the delete icon on the main menu grid's cells, or passes the press on to
 * the grid when the pressed cell already shows one. It shows bottomPanel and hides mainPanel,
 * which stops MenuItemClickListener from opening items. It always returns true, so the press is
 * consumed.
 */
package cn.com.landania.mbank.cc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;

final class MenuLongClickListener implements View.OnLongClickListener {
	final MBankMainView view;

	MenuLongClickListener(MBankMainView view) {
		this.view = view;
	}

	public final boolean onLongClick(View v) {
		// Nothing happens when dragging is off or no cell is under the touch, that is, when the
		// touched position is -1.
		if (!view.menuGrid.isDragEnabled()
				|| view.menuGrid.getTouchedPosition() == -1) {
			return true;
		}
		ImageView imgDelete = (ImageView) v.findViewById(R.id.img_delete);
		if (imgDelete.getVisibility() == View.VISIBLE) {
			view.menuGrid.onLongClick(v);
			return true;
		}

		for (int i = 0; i < view.menuGrid.getChildCount(); i++) {
			TextView label = (TextView) view.menuGrid.getChildAt(i).findViewById(
							R.id.menu_name);
			ImageView imgdel = (ImageView) view.menuGrid.getChildAt(i)
							.findViewById(R.id.img_delete);
			imgdel.setVisibility(View.VISIBLE);

			// The add cell is recognised by its label text and keeps its delete icon hidden.
			if (label.getText().toString().contains("添加按钮")) {
				imgdel.setVisibility(View.GONE);
			}
		}

		MBankMainView.markMenuLoaded(view);

		view.bottomPanel.setVisibility(View.VISIBLE);
		view.mainPanel.setVisibility(View.GONE);

		return true;
	}
}
