/*
 * Binds an existing RelativeLayout holding two StrokeEditText inputs. There is no inflate method
 * here; bind finds both inputs by id and throws naming the first id with no view.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.customize.views.StrokeEditText;

public final class TextInputPairBinding {
    private final RelativeLayout rootView;

    public final RelativeLayout container;

    public final StrokeEditText firstInput;

    public final StrokeEditText secondInput;

    private TextInputPairBinding(RelativeLayout rootView, RelativeLayout container,
            StrokeEditText firstInput, StrokeEditText secondInput) {
        this.rootView = rootView;
        this.container = container;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

    public static TextInputPairBinding bind(View rootView) {
        int id;
        missingId:
        {
            // container is the root itself, so it and rootView refer to the same view.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.firstInput;
            StrokeEditText firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            // secondInput is only looked up once firstInput exists, so if both are absent the
            // message names firstInput.
            id = R.id.secondInput;
            StrokeEditText secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            return new TextInputPairBinding((RelativeLayout) rootView, container, firstInput,
                    secondInput);
        }
        // Turns the failed id into its resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
