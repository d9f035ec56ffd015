// Stand-in for Firebase Auth's com.google.firebase.auth.UserProfileChangeRequest: a new display name.
package com.google.firebase.auth;

/**
 * Holds only a display name; Firebase's builder also sets a photo URI.
 */
public class UserProfileChangeRequest {
    final String displayName;

    UserProfileChangeRequest(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public static class Builder {
        private String displayName;

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public UserProfileChangeRequest build() {
            return new UserProfileChangeRequest(displayName);
        }
    }
}
