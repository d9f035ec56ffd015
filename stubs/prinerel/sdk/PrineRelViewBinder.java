// Stand-in for the PrineRel mediation SDK (not served by any registry): the host's native-ad layout and its view ids.
package prinerel.sdk;

public class PrineRelViewBinder {
    public final int layoutId;
    public final int iconImageId;
    public final int titleId;
    public final int callToActionId;
    public final int textId;
    public final int attributionId;
    public final int mainImageId;
    public final int backImageId;
    public final int privacyIconId;
    public final boolean isRoundedMode;

    private PrineRelViewBinder(Builder b) {
        layoutId = b.layoutId;
        iconImageId = b.iconImageId;
        titleId = b.titleId;
        callToActionId = b.callToActionId;
        textId = b.textId;
        attributionId = b.attributionId;
        mainImageId = b.mainImageId;
        backImageId = b.backImageId;
        privacyIconId = b.privacyIconId;
        isRoundedMode = b.isRoundedMode;
    }

    public static class Builder {
        private final int layoutId;
        private int iconImageId, titleId, callToActionId, textId, attributionId, mainImageId, backImageId, privacyIconId;
        private boolean isRoundedMode;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder iconImageId(int id) {
            iconImageId = id;
            return this;
        }

        public Builder titleId(int id) {
            titleId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            callToActionId = id;
            return this;
        }

        public Builder textId(int id) {
            textId = id;
            return this;
        }

        public Builder attributionId(int id) {
            attributionId = id;
            return this;
        }

        public Builder mainImageId(int id) {
            mainImageId = id;
            return this;
        }

        public Builder backImageId(int id) {
            backImageId = id;
            return this;
        }

        public Builder privacyIconId(int id) {
            privacyIconId = id;
            return this;
        }

        public Builder isRoundedMode(boolean rounded) {
            isRoundedMode = rounded;
            return this;
        }

        public PrineRelViewBinder build() {
            return new PrineRelViewBinder(this);
        }
    }
}
