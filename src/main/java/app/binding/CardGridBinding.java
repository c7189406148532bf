/*
 * Holds typed references to the six card views of a grid layout, each found by resource id under a
 * given root view. The only way to get an instance is the static bind method. It looks up each
 * card in a fixed order and stops at the first id it can't find, turning that id into an exception
 * that names the resource. When all six are present it casts the root to GridLayout and builds the
 * binding.
 */
package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBindings;

import com.landeza.gifmaker.R;

public final class CardGridBinding {
    private final GridLayout rootView;

    public final CardView firstCard;

    public final CardView secondCard;

    public final CardView thirdCard;

    public final CardView fourthCard;

    public final CardView fifthCard;

    public final CardView sixthCard;

    private CardGridBinding(GridLayout rootView, CardView firstCard,
            CardView secondCard, CardView thirdCard, CardView fourthCard,
            CardView fifthCard, CardView sixthCard) {
        this.rootView = rootView;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.fifthCard = fifthCard;
        this.sixthCard = sixthCard;
    }

    public static CardGridBinding bind(View rootView) {
        int id;
        // The labeled block is the single exit for every failed lookup. Each break skips the
        // constructor call and lands on the exception code below, with id still set to the card
        // that was missing.
        missingId:
        {
            id = R.id.firstCard;
            CardView firstCard = ViewBindings.findChildViewById(rootView, id);
            if (firstCard == null) {
                break missingId;
            }

            id = R.id.secondCard;
            CardView secondCard = ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) {
                break missingId;
            }

            id = R.id.thirdCard;
            CardView thirdCard = ViewBindings.findChildViewById(rootView, id);
            if (thirdCard == null) {
                break missingId;
            }

            id = R.id.fourthCard;
            CardView fourthCard = ViewBindings.findChildViewById(rootView, id);
            if (fourthCard == null) {
                break missingId;
            }

            id = R.id.fifthCard;
            CardView fifthCard = ViewBindings.findChildViewById(rootView, id);
            if (fifthCard == null) {
                break missingId;
            }

            id = R.id.sixthCard;
            CardView sixthCard = ViewBindings.findChildViewById(rootView, id);
            if (sixthCard == null) {
                break missingId;
            }

            return new CardGridBinding((GridLayout) rootView, firstCard, secondCard, thirdCard, fourthCard,
                    fifthCard, sixthCard);
        }
        // getResourceName turns the numeric id into its package:type/entry name. A missing third
        // card, for example, is reported by that name even though the first two were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
