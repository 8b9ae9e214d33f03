/*
 * Comment form for the article whose id arrives as the "id" extra. The name and email fields go to
 * CommentSubmitListener together with this activity, whose public id field stays reachable to it.
 */
package com.raldevex.meridiansport.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.raldevex.meridiansport.R;

import androidx.appcompat.app.AppCompatActivity;

import comments.CommentSubmitListener;

public class dodajkomsrb extends AppCompatActivity {

    public String id;
     public static final int C = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that the layout is inflated with AppTheme.
        setTheme(R.style.AppTheme);

        setContentView(R.layout.activity_dodajkom);
        Intent i = getIntent();
        id = i.getStringExtra("id");
        EditText userName = findViewById(R.id.user_name);
        EditText userEmal = findViewById(R.id.userEmail);
        Button submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new CommentSubmitListener(this,userName, userEmal));
    }
    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
