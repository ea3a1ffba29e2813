/*
 * Holds one quiz row for a RecyclerView: a question number, a question title and four answer
 * buttons. Each view is looked up once when the holder is built, so binding code can set them
 * directly.
 */
package com.norrevik.zabanyad.view.viewholders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;

public class TestSathViewHolder extends RecyclerView.ViewHolder {

    public TextView questionNumber, questionTitle;

    public Button btn1, btn2, btn3, btn4;

    public TestSathViewHolder(View itemView) {
        super(itemView);

        questionNumber = itemView.findViewById(R.id.recyclerview_test_sath_questions_number);
        questionTitle = itemView.findViewById(R.id.recyclerview_test_sath_questions_title);
        // The four choice buttons map in order to the layout's choice1 to choice4 ids. A field
        // stays null if the row layout lacks that id.
        btn1 = itemView.findViewById(R.id.recyclerview_test_sath_questions_choice1);
        btn2 = itemView.findViewById(R.id.recyclerview_test_sath_questions_choice2);
        btn3 = itemView.findViewById(R.id.recyclerview_test_sath_questions_choice3);
        btn4 = itemView.findViewById(R.id.recyclerview_test_sath_questions_choice4);



    }
}
