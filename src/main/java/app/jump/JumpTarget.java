package app.jump;

import android.os.Bundle;

import com.seldelin.scst.mvp.ui.active.ActiveListActivity;
import com.seldelin.scst.mvp.ui.charachter.ModelCharacterActivity;
import com.seldelin.scst.mvp.ui.consolation.LiveConsolationActivity;
import com.seldelin.scst.mvp.ui.consult.ConsultTabActivity;
import com.seldelin.scst.mvp.ui.consult.InfoServiceActivity;
import com.seldelin.scst.mvp.ui.home.HomeNavigationActivity;
import com.seldelin.scst.mvp.ui.investigation.InvestigationActivity;
import com.seldelin.scst.mvp.ui.law.LawServiceActivity;
import com.seldelin.scst.mvp.ui.optimum.OptimumListActivity;
import com.seldelin.scst.mvp.ui.psych.PsychHomeActivity;
import com.seldelin.scst.mvp.ui.serve.ImageTextActivity;
import com.seldelin.scst.mvp.ui.suggestion.SuggestionActivity;

/**
 * Native screens a home icon or service entry can open, found by the icon's valueKey. An unknown
 * key gives JUMP_NULL, which opens nothing; JUMP_PHSM (the pay code) is handled by the home page.
 */
public enum JumpTarget {
    JUMP_NULL("", null),
    JUMP_PHSM("phsm", null),
    JUMP_OPTIMUM("optimum", OptimumListActivity.class),
    JUMP_ACTIVE("active", ActiveListActivity.class),
    JUMP_MODEL_CHARACTER("model_character", ModelCharacterActivity.class),
    JUMP_LIVE_CONSOLATION("live_consolation", LiveConsolationActivity.class),
    JUMP_QUALITY_PROMOTION("quality_promotion", ImageTextActivity.class),
    JUMP_CONSULT("consult", ConsultTabActivity.class),
    JUMP_INFO_SERVICE("info_service", InfoServiceActivity.class),
    JUMP_LAW("law", LawServiceActivity.class),
    JUMP_PSYCH("psych", PsychHomeActivity.class),
    JUMP_SUGGESTION("suggestion", SuggestionActivity.class),
    JUMP_INVESTIGATION("investigation", InvestigationActivity.class),
    JUMP_NAVIGATION("navigation", HomeNavigationActivity.class);

    private final String valueKey;
    private final Class<?> jumpClazz;

    JumpTarget(String valueKey, Class<?> jumpClazz) {
        this.valueKey = valueKey;
        this.jumpClazz = jumpClazz;
    }

    public static JumpTarget value(String valueKey) {
        for (JumpTarget target : values()) {
            if (target.valueKey.equals(valueKey)) {
                return target;
            }
        }
        return JUMP_NULL;
    }

    public Class<?> getJumpClazz() {
        return jumpClazz;
    }

    /**
     * Extras for the screen, a new Bundle each time; null when it needs none. Quality promotion is
     * the news list of advice type 6 (素质提升, as MyPraiseAdapter names the types) under its own title.
     */
    public Bundle getBundle() {
        if (this != JUMP_QUALITY_PROMOTION) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putString("show_title", "素质提升");
        bundle.putInt("type", 6);
        return bundle;
    }
}
