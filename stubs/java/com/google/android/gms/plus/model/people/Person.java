// Stand-in for Google Play services (Google+ Person), written for this app: the profile of the signed-in
// account, from system properties: stub.google.name (default: the part of the email before '@'),
// stub.google.id (default: a number derived from the email), stub.google.gender ("female" or male),
// stub.google.birthday (optional) and stub.google.image (picture URL, default none).
package com.google.android.gms.plus.model.people;

public final class Person {
    private final String email;

    public Person(String email) {
        this.email = email;
    }

    public interface Name {
        String getGivenName();

        String getFamilyName();
    }

    public interface Image {
        String getUrl();
    }

    public Name getName() {
        final String name = System.getProperty("stub.google.name", email.split("@")[0]).trim();
        final int space = name.indexOf(' ');
        return new Name() {
            @Override
            public String getGivenName() {
                return space < 0 ? name : name.substring(0, space);
            }

            @Override
            public String getFamilyName() {
                return space < 0 ? "" : name.substring(space + 1);
            }
        };
    }

    public String getBirthday() {
        return System.getProperty("stub.google.birthday");
    }

    // 0 = male, 1 = female
    public int getGender() {
        return "female".equals(System.getProperty("stub.google.gender")) ? 1 : 0;
    }

    public String getId() {
        return System.getProperty("stub.google.id", String.valueOf(email.hashCode() & 0xffffffffL));
    }

    public Image getImage() {
        return new Image() {
            @Override
            public String getUrl() {
                return System.getProperty("stub.google.image", "");
            }
        };
    }
}
