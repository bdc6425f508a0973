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

/**
 * Mode 0 confirms a target size, mode 1 confirms a resolution, and any other mode dispatches an
 * android:onClick handler by name through reflection.
 */
public final class GenericClickListener implements View.OnClickListener {
    public final int mode;
    public final View view;
    public final Object target;

    public Context context;
    public Object dialogOrMethod;

    /**
     * The target is a method name. Its handler is looked up lazily on the first click.
     */
    public GenericClickListener(View view, String target) {
        this.mode = 2;
        this.view = view;
        this.target = target;
    }

    public GenericClickListener(CompressOptionsActivity compressOptionsActivity, EditText editText, View view2, AlertDialog dialog, int i) {
        this.mode = i;
        this.context = compressOptionsActivity;
        this.view = editText;
        this.target = view2;
        this.dialogOrMethod = dialog;
    }

    @Override
    public final void onClick(View view) {
        String str;
        Object obj = this.target;
        View view2 = this.view;
        switch (this.mode) {
            case 0:
                String trim = ((EditText) view2).getText().toString().trim();
                Context context = this.context;
                // Blank input shows a message and keeps the dialog open.
                if (trim.isEmpty()) {
                    Toast.makeText((CompressOptionsActivity) context, ((CompressOptionsActivity) context).getString(R.string.enter_size), Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    Spinner spinner = (Spinner) obj;
                    // KB input is divided by 1024, e.g. "512" becomes "0.5"; a decimal such as
                    // "1.5" is read as in MB. Input in any other unit is passed as typed.
                    if (spinner.getSelectedItem().toString().equals("KB")) {
                        trim = String.valueOf(Double.parseDouble(trim) / 1024.0d);
                    }
                    Log.d("size__", trim);
                    ((Dialog) this.dialogOrMethod).dismiss();
                    Intent intent = new Intent((CompressOptionsActivity) context, CompressProgressActivity.class);
                    intent.putExtra("type", ((CompressOptionsActivity) context).getIntent().getExtras().getString("type"));
                    intent.putExtra("option_id", ((CompressOptionsActivity) context).selectedOption);
                    intent.putExtra("size", trim);
                    ((CompressOptionsActivity) context).startActivity(intent);
                    ((CompressOptionsActivity) context).finish();
                    return;
                } catch (Exception e) {
                    // Any failure is only logged, and the dialog stays open.
                    e.printStackTrace();
                    return;
                }
            case 1:
                CompressOptionsActivity compressOptionsActivity = (CompressOptionsActivity) this.context;
                EditText editText = (EditText) view2;
                EditText editText2 = (EditText) obj;
                compressOptionsActivity.targetWidth = editText.getText().toString();
                compressOptionsActivity.targetHeight = editText2.getText().toString();
                // Both width and height are required before the compression screen is launched.
                if (compressOptionsActivity.targetWidth.isEmpty() || compressOptionsActivity.targetHeight.isEmpty()) {
                    Toast.makeText(compressOptionsActivity, compressOptionsActivity.getString(R.string.enter_width_height), Toast.LENGTH_SHORT).show();
                    return;
                }
                ((Dialog) this.dialogOrMethod).dismiss();
                Intent intent2 = new Intent(compressOptionsActivity, CompressProgressActivity.class);
                intent2.putExtra("type", compressOptionsActivity.getIntent().getExtras().getString("type"));
                intent2.putExtra("option_id", compressOptionsActivity.selectedOption);
                intent2.putExtra("width", compressOptionsActivity.targetWidth);
                intent2.putExtra("height", compressOptionsActivity.targetHeight);
                compressOptionsActivity.startActivity(intent2);
                compressOptionsActivity.finish();
                return;
            default:
                // After the first successful lookup the Method and its owning context are cached,
                // so the search runs once.
                if (this.dialogOrMethod == null) {
                    // resolve the android:onClick handler by walking up the context chain
                    Context context2 = view2.getContext();
                    while (true) {
                        // The search ran past the last context without a match. The error names
                        // the view's id entry when the view has an id.
                        if (context2 == null) {
                            int id = view2.getId();
                            if (id == -1) {
                                str = "";
                            } else {
                                str = " with id '" + view2.getContext().getResources().getResourceEntryName(id) + "'";
                            }
                            StringBuilder r = new StringBuilder("Could not find method ").append((String) obj).append("(View) in a parent or ancestor Context for android:onClick attribute defined on view ");
                            r.append(view2.getClass());
                            r.append(str);
                            throw new IllegalStateException(r.toString());
                        }
                        try {
                            // Restricted contexts are skipped.
                            if (!context2.isRestricted()) {
                                // getMethod finds only public methods, including inherited ones.
                                Method method2 = context2.getClass().getMethod((String) obj, new Class[]{View.class});
                                if (method2 != null) {
                                    this.dialogOrMethod = method2;
                                    this.context = context2;
                                    break;
                                }
                            }
                        } catch (NoSuchMethodException unused) {
                        }
                        // The search steps through ContextWrapper base contexts. A context that is
                        // not a wrapper ends the search.
                        context2 = context2 instanceof ContextWrapper ? ((ContextWrapper) context2).getBaseContext() : null;
                    }
                }
                // The handler runs on the context where it was found, which may not be the view's
                // own context.
                try {
                    ((Method) this.dialogOrMethod).invoke(this.context, new Object[]{view});
                    return;
                } catch (IllegalAccessException e4) {
                    // Failures in the handler surface as IllegalStateException wrapping the cause.
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e4);
                } catch (InvocationTargetException e5) {
                    throw new IllegalStateException("Could not execute method for android:onClick", e5);
                }
        }
    }
}
