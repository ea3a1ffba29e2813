/*
 * Shows a list of Person rows in a RecyclerView and keeps at most one selected, tracked by adapter
 * position. On each bind, the row's Person gets its isUserChoice flag from that position. A click
 * reports the person to the owner's OnClick, then redraws the previously and newly selected rows.
 */
package com.norrevik.zabanyad.ui.main.person;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.databinding.ItemPersonBinding;

import java.util.ArrayList;

public class PersonsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fallback list that setData uses when given null. It is a shared static list, so isUserChoice
     * values written during binding land on these same objects for every adapter that falls back
     * to it.
     */
    public static final ArrayList<Person> mockPeople = new ArrayList<Person>() {{
        add(new Person(1, Person.TYPE_FEMALE, "person1", null, false));
        add(new Person(2, Person.TYPE_MALE, "person2", null, false));
    }};

    private ArrayList<Person> people;
    /**
     * -1 means no row is selected yet, so no bound row matches it.
     */
    private int lastSelectedPosition = -1;
    private OnClick mOnClick;

    public PersonsAdapter(OnClick onClick) {
        mOnClick = onClick;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<Person> people) {
        this.people = people;
        if (people == null) {
            this.people = mockPeople;
        }
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int pos) {
        lastSelectedPosition = pos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PersonViewHolder(ItemPersonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Person person = people.get(position);
        // Writes the selection into the model itself, so the view holder can read it from the
        // Person it binds.
        person.setUserChoice(position == lastSelectedPosition);
        ((PersonViewHolder) holder).bind(person, new PersonViewHolder.OnClick() {
            @Override
            public void clicked(Person person) {
                selectItem(holder, person);
            }
        });

    }

    private void selectItem(@NonNull RecyclerView.ViewHolder holder, Person person) {
        // The owner hears of the click first; the selection moves afterwards.
        mOnClick.clicked(person);
        // The old position is kept so both rows redraw. For example, moving from row 0 to row 2
        // refreshes rows 0 and 2 only.
        int copyOfLastCheckedPosition = lastSelectedPosition;
        lastSelectedPosition = holder.getAdapterPosition();
        notifyItemChanged(copyOfLastCheckedPosition);
        notifyItemChanged(lastSelectedPosition);
    }

    @Override
    public int getItemCount() {
        // Zero rows until setData has run.
        return people != null ? people.size() : 0;
    }

    public interface OnClick {
        void clicked(Person person);
    }
}
