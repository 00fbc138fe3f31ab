package jp.co.ixnerex.toolbox.view;

/**
 * View.OnSystemUiVisibilityChangeListener の代わりに受け取るリスナ.
 * （{@link View_setOnSystemUiVisibilityChangeListener} が中継します）
 */
public interface View_OnSystemUiVisibilityChangeListener {
    /**
     * @param visibility View.SYSTEM_UI_FLAG_XXX の組み合わせ
     */
    void onSystemUiVisibilityChange(int visibility);
}
