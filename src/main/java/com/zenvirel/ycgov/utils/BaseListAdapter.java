/*
 * Provides a BaseAdapter backed by a list of items, leaving only getView to subclasses. Every
 * method that changes the list calls notifyDataSetChanged so the attached view redraws. The list
 * starts empty unless the lazy constructor flag is set; then it stays null until setItems.
 * getCount, getItem, clear and indexOfItem tolerate the null list, but the add and remove methods
 * do not.
 */
package com.zenvirel.ycgov.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Base adapter for list items.
 *
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	protected List<T> items;
	protected Context context;
	protected LayoutInflater inflater;
	protected AdapterView adapterView;
	private boolean selectable = false;

	public BaseListAdapter(Context context) {
		this(context, false);
	}

	public BaseListAdapter(Context context, boolean itemsAreLazy) {
		this.context = context;
		inflater = LayoutInflater.from(context);

		// With itemsAreLazy true, items stays null, so adding or removing before setItems throws a
		// NullPointerException.
		if (!itemsAreLazy) {
			items = new ArrayList<T>();
		}
	}

	@Override
	public int getCount() {
		if (items != null) {
			return items.size();
		} else {
			return 0;
		}
	}

	@Override
	public T getItem(int position) {
		if (items == null) {
			return null;
		}

		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes whenever items before it are
		// added or removed.
		return position;
	}

	@Override
	abstract public View getView(int position, View convertView, ViewGroup parent);

	public void setItems(ArrayList<T> itemsList) {
		// The caller's list is kept by reference, not copied, so later changes made through the
		// adapter also change that list.
		items = itemsList;
		notifyDataSetChanged();
	}

	public void setItems(List<T> itemsList) {
		items = itemsList;
		notifyDataSetChanged();
	}

	public List<T> getItems() {
		return items;
	}

	@SuppressWarnings("unchecked")
	public void setItemsArray(T[] array) {
		ArrayList<T> list = new ArrayList<T>(array.length);
		for (T item : array) {
			list.add(item);
		}
		setItems(list);
	}
	public void setAdapterView(AdapterView adapterView) {
		this.adapterView = adapterView;
	}

	public void addAllItems(ArrayList<T> itemsList) {
		if(itemsList == null){
			return;
		}
		items.addAll(itemsList);
		notifyDataSetChanged();
	}
	@SuppressWarnings("unchecked")
	public void addAllArray(T[] array) {
		ArrayList<T> list = new ArrayList<T>(array.length);
		for (T item : array) {
			list.add(item);
		}
		items.addAll(list);
		notifyDataSetChanged();
	}

	public void addFirst(T item) {
		items.add(0, item);
		notifyDataSetChanged();
	}

	public void addLast(T item) {
		items.add(items.size(), item);
		notifyDataSetChanged();
	}

	public void clear() {
		if(items != null){
			items.clear();
		}
		notifyDataSetChanged();
	}

	public void removeItem(T item) {
		items.remove(item);
		notifyDataSetChanged();
	}

	public void removeAt(int position) {
		items.remove(position);
		notifyDataSetChanged();
	}

	public void removePositions(Collection<Integer> positions) {
		// Copying leaves the caller's collection as it was. For example, {3, 1, 5} is processed as
		// [5, 3, 1].
		List<Integer> temp = new ArrayList<Integer>(positions);
		Collections.sort(temp);
		Collections.reverse(temp);

		// remove from the highest position down so earlier indices stay valid
		for (int position : temp) {
			// position is an unboxed int, so List.remove(int) removes by index rather than
			// searching for an Integer value.
			items.remove(position);
		}
		notifyDataSetChanged();
	}

	public void removeItems(Collection<T> itemsCollection) {
		items.removeAll(itemsCollection);
		notifyDataSetChanged();
	}

	public void retainItems(Collection<T> itemsCollection) {
		items.retainAll(itemsCollection);
		notifyDataSetChanged();
	}

	public int indexOfItem(T item) {
		if(items != null){
			return items.indexOf(item);
		}
		return -1;
	}

	public boolean isSelectable() {
		return selectable;
	}

	public void setSelectable(boolean selectable) {
		// The flag is only stored here; within this class it is read only by isSelectable.
		this.selectable = selectable;
	}
}
