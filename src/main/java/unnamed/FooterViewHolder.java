package unnamed;

import com.google.android.material.card.MaterialCardView;

/** The card an empty template folder shows; the adapter sets its click listener on bind. */
public final class FooterViewHolder extends BaseViewHolder {
    public FooterViewHolder(MaterialCardView card) {
        super(card);
    }
}
