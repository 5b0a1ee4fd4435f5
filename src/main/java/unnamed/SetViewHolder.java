package unnamed;

/**
 * A template's card in the template list. The action button opens the template's menu and a click
 * on the card opens the template, both through menuBinder.
 */
public final class SetViewHolder extends BaseViewHolder {
    public final TemplateCardBinding binding;
    public final RowMenuBinder menuBinder;

    public SetViewHolder(TemplateCardBinding binding, RowMenuBinder menuBinder) {
        super(binding.card);
        this.binding = binding;
        this.menuBinder = menuBinder;
    }

    /**
     * Shows row's name and its exercises, or the text a search matched (noContent false). The menu
     * takes clicks only while the list is interactive and the template is not read-only.
     */
    public void bindView(SetRow row, boolean noContent, boolean interactive) {
        binding.title.setText(row.templateName);
        binding.subtitle.setText(noContent ? row.exercises : row.content);
        binding.actionButton.setEnabled(interactive && !row.readOnly);
        binding.actionButton.setOnClickListener(view -> menuBinder.bindView(row, view, this));
        itemView.setOnClickListener(view -> menuBinder.unbind(row));
    }
}
