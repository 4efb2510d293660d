package com.prirotor.base;

/**
 * Base of the form screens; the hooks come from BaseActivity.
 */
public abstract class BaseFormActivity extends BaseActivity {
}
