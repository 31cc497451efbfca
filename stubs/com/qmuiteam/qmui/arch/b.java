/*
 * Stand-in for QMUI arch's activity base class (com.qmuiteam:arch is not served), which
 * BaseActivity extends: a plain AppCompatActivity.
 */
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public abstract class b extends AppCompatActivity {
}
