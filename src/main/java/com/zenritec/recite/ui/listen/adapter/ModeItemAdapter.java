/*
 * Shows a list of PlayDataSettings rows, each with its name, a delete icon that reports child
 * clicks, and a nested horizontal list of interval labels from 0.5s to 60s. Each bind builds a new
 * SecondsAdapter for the row, preselected from the settings' interval. Tapping a label turns its
 * position into milliseconds, writes that into the settings object and moves the highlight. The
 * label list, applyInterval and setSelectedInterval must stay in step, because position and
 * interval are converted back and forth by arithmetic alone.
 */
package com.zenritec.recite.ui.listen.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.listen.bean.PlayDataSettings;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;
import com.pwrd.baseadapter.OnItemChildClickListener;
import com.pwrd.baseadapter.BGAViewHolderHelper;

import java.util.LinkedList;
import java.util.List;

public final class ModeItemAdapter extends BGARecyclerViewAdapter {

	public ModeItemAdapter(RecyclerView recyclerView) {
		super(recyclerView);
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Every row uses the same layout, so the layout id doubles as the only view type.
		return R.layout.list_item_listen_mode;
	}

	@Override
	protected void fillData(BGAViewHolderHelper baseViewHolder, int position, Object model) {
		PlayDataSettings settings = (PlayDataSettings) model;
		TextView txtModeName = baseViewHolder.getTextView(R.id.txt_mode_name);
		txtModeName.setText(settings.getName());
		baseViewHolder.setItemChildClickListener(R.id.icon_delete_mode);
		RecyclerView secondsList = (RecyclerView) baseViewHolder.getView(R.id.list_seconds);
		// A fresh layout manager and adapter are set on every bind, so a recycled row never keeps
		// the previous row's selection; the settings object holds the real value.
		secondsList.setLayoutManager(new LinearLayoutManager(secondsList.getContext(), RecyclerView.HORIZONTAL, false));
		SecondsAdapter secondsAdapter = new SecondsAdapter(secondsList);
		secondsAdapter.setSelectedInterval(settings.getInterval());
		secondsList.setAdapter(secondsAdapter);
		// The lambda captures this bind's adapter and settings, so a tap updates only the row it
		// belongs to.
		secondsAdapter.setOnItemChildClickListener((OnItemChildClickListener) (parent, view, pos) -> applyInterval(secondsAdapter, settings, parent, view, pos));
	}

	private static void applyInterval(SecondsAdapter secondsAdapter, PlayDataSettings settings, ViewGroup parent, View view, int pos) {
		// The interval matches the shown label, in milliseconds: position 0 gives 500,
		// position 2 gives 1500 and position 4 gives 3000.
		long interval = pos < 3 ? (pos + 1) * 500L : (pos - 1) * 1000L;
		settings.setInterval(interval);
		secondsAdapter.setSelectedInterval(interval);
	}

	/**
	 * Label list for one row; it holds 62 labels: 0.5s, 1s and 1.5s, then whole seconds 2s to 60s,
	 * so for index i of 3 or more the label is (i - 1) seconds.
	 */
	static final class SecondsAdapter extends BGARecyclerViewAdapter {
		private final List<String> seconds = new LinkedList<>();
		/**
		 * -1 leaves every label unhighlighted until setSelectedInterval runs.
		 */
		private int selectedIndex = -1;

		private SecondsAdapter(RecyclerView recyclerView) {
			super(recyclerView, R.layout.list_item_second);
			seconds.add("0.5s");
			seconds.add("1s");
			seconds.add("1.5s");
			for (int i = 2; i <= 60; i++) {
				seconds.add(i + "s");
			}
			setData(seconds);
		}

		// Marks the item for the given interval as selected and scrolls it into view
		private void setSelectedInterval(long interval) {
			// Index of the matching label, never below 0: 500 ms gives 0, 1500 ms gives 2 and
			// 3000 ms gives 4.
			selectedIndex = interval < 2000L ? Math.max(0, (int) (interval / 500L) - 1) : (int) (interval / 1000L) + 1;
			// Redraws every label so the old highlight is cleared and the new one drawn.
			notifyDataSetChanged();
			// Scrolls to one label before the selected one, clamped to the list: 3000 ms gives
			// index 4 and scrolls to 3; 500 ms gives 0 and scrolls to 0. An interval above 60000
			// ms gives an index past the last label, so nothing is highlighted while the scroll
			// stops at the last label.
			int index = Math.min(Math.max(0, selectedIndex - 1), seconds.size() - 1);
			mRecyclerView.scrollToPosition(index);
		}

		@Override
		protected void fillData(BGAViewHolderHelper baseViewHolder, int position, Object model) {
			String sec = (String) model;
			TextView txtSeconds = baseViewHolder.getTextView(R.id.txt_seconds);
			txtSeconds.setText(sec);
			// Click reports come from the label itself, and the row's listener reads the position
			// to pick the interval.
			baseViewHolder.setItemChildClickListener(R.id.txt_seconds);
			// Only the label at selectedIndex gets the highlight colours; all others are reset,
			// since recycled views keep their previous styling.
			if (selectedIndex == position) {
				txtSeconds.setTextColor(ContextCompat.getColor(txtSeconds.getContext(), R.color.color_37c980));
				txtSeconds.setBackgroundResource(R.drawable.bg_rectangle_7dp_solid_fff1db);
			} else {
				txtSeconds.setTextColor(ContextCompat.getColor(txtSeconds.getContext(), R.color.color_d7d8de));
				txtSeconds.setBackgroundColor(ContextCompat.getColor(txtSeconds.getContext(), R.color.transparent));
			}
		}
	}
}
