/*
 * Serves as a click listener for three jobs chosen by mode. Mode 0 confirms a target-size dialog:
 * the size, converted from KB when the spinner says so, is sent to CompressProgressActivity. Mode
 * 1 confirms a resolution dialog and sends the width and height. The String constructor sets mode
 * 2, which finds a public method of that name taking a View on the view's context or on one of its
 * base contexts. It caches that method with its context and invokes it on every click, serving an
 * android:onClick attribute.
 */
package app.callbacks;

import com.dorneza.reduce.video.size.compressor.R;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.dorneza.reduce.video.size.compressor.Activities.CompressOptionsActivity;
import com.dorneza.reduce.video.size.compressor.Activities.CompressProgressActivity;

import androidx.appcompat.app.AlertDialog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class GenericClickListener implements View.OnClickListener {
    public final int mode;
    public final View view;
    public final Object target;

    /**
     * In modes 0 and 1 this is the options activity; in mode 2 it is the context the handler
     * method was found on, set at the first lookup.
     */
    public Context context;
    /**
     * Holds the dialog in modes 0 and 1 and the resolved handler Method in mode 2, where null
     * means it has not been looked up yet.
     */
    public Object dialogOrMethod;

    public GenericClickListener(View view, String target) {
        this.mode = 2;
        this.view = view;
        this.target = target;
    }

    public GenericClickListener(CompressOptionsActivity activity, EditText input, View otherView, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.context = activity;
        this.view = input;
        this.target = otherView;
        this.dialogOrMethod = dialog;
    }

    @Override
    public final void onClick(View view) {
        String idText;
        Object target = this.target;
        View boundView = this.view;
        switch (this.mode) {
            case 0:
                // The text is trimmed, so a field of spaces counts as empty.
                String size = ((EditText) boundView).getText().toString().trim();
                Context context = this.context;
                if (size.isEmpty()) {
                    Toast.makeText((CompressOptionsActivity) context, ((CompressOptionsActivity) context).getString(R.string.enter_size), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A failed number parse of KB input happens before the dismiss, so it is only
                // logged: the dialog stays open and nothing is started.
                try {
                    Spinner spinner = (Spinner) target;
                    // KB input is divided by 1024, e.g. "512" becomes "0.5"; a decimal such as
                    // "1.5" is read as in MB. Input in any other unit is passed as typed.
                    if (spinner.getSelectedItem().toString().equals("KB")) {
                        size = String.valueOf(Double.parseDouble(size) / 1024.0d);
                    }
                    Log.d("size__", size);
                    ((Dialog) this.dialogOrMethod).dismiss();
                    Intent intent = new Intent((CompressOptionsActivity) context, CompressProgressActivity.class);
                    intent.putExtra("type", ((CompressOptionsActivity) context).getIntent().getExtras().getString("type"));
                    intent.putExtra("option_id", ((CompressOptionsActivity) context).selectedOption);
                    // The size goes as a string extra; for units other than KB it is the trimmed
                    // text as typed.
                    intent.putExtra("size", size);
                    ((CompressOptionsActivity) context).startActivity(intent);
                    ((CompressOptionsActivity) context).finish();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                CompressOptionsActivity compressOptionsActivity = (CompressOptionsActivity) this.context;
                EditText widthField = (EditText) boundView;
                EditText heightField = (EditText) target;
                // Width and height are not trimmed here, unlike the size in mode 0.
                compressOptionsActivity.targetWidth = widthField.getText().toString();
                compressOptionsActivity.targetHeight = heightField.getText().toString();
                // Both values are required; if either is empty a toast is shown and the dialog
                // stays open.
                if (compressOptionsActivity.targetWidth.isEmpty() || compressOptionsActivity.targetHeight.isEmpty()) {
                    Toast.makeText(compressOptionsActivity, compressOptionsActivity.getString(R.string.enter_width_height), Toast.LENGTH_SHORT).show();
                    return;
                }
                ((Dialog) this.dialogOrMethod).dismiss();
                Intent resolutionIntent = new Intent(compressOptionsActivity, CompressProgressActivity.class);
                resolutionIntent.putExtra("type", compressOptionsActivity.getIntent().getExtras().getString("type"));
                resolutionIntent.putExtra("option_id", compressOptionsActivity.selectedOption);
                resolutionIntent.putExtra("width", compressOptionsActivity.targetWidth);
                resolutionIntent.putExtra("height", compressOptionsActivity.targetHeight);
                compressOptionsActivity.startActivity(resolutionIntent);
                compressOptionsActivity.finish();
                return;
            default:
                if (this.dialogOrMethod == null) {
                    // resolve the android:onClick handler by walking up the context chain
                    Context candidate = boundView.getContext();
                    while (true) {
                        // Reaching the end of the chain without a match throws, naming the method
                        // and, when the view has an id, its resource entry name.
                        if (candidate == null) {
                            int id = boundView.getId();
                            if (id == -1) {
                                idText = "";
                            } else {
                                idText = " with id '" + boundView.getContext().getResources().getResourceEntryName(id) + "'";
                            }
                            StringBuilder message = new StringBuilder("Could not find method ").append((String) target).append("(View) in a parent or ancestor Context for android:onClick attribute defined on view ");
                            message.append(boundView.getClass());
                            message.append(idText);
                            throw new IllegalStateException(message.toString());
                        }
                        try {
                            // Restricted contexts are passed over. getMethod finds only public
                            // methods, including inherited ones.
                            if (!candidate.isRestricted()) {
                                Method method = candidate.getClass().getMethod((String) target, new Class[]{View.class});
                                if (method != null) {
                                    this.dialogOrMethod = method;
                                    this.context = candidate;
                                    break;
                                }
                            }
                        } catch (NoSuchMethodException unused) {
                        }
                        // Only a ContextWrapper exposes a base context; any other context ends the
                        // search.
                        candidate = candidate instanceof ContextWrapper ? ((ContextWrapper) candidate).getBaseContext() : null;
                    }
                }
                try {
                    ((Method) this.dialogOrMethod).invoke(this.context, new Object[]{view});
                    return;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("Could not execute method for android:onClick", e);
                }
        }
    }
}
