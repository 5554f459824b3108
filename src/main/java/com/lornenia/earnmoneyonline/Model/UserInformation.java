/*
 * Holds one user's record as read from Users/uid in the database: name, email, number, password
 * and points, each with a plain getter and setter.
 */
package com.lornenia.earnmoneyonline.Model;

public class UserInformation {
    private String name;
    private String email;
    private String number;
    private String password;
    private int points;

    /**
     * Firebase's getValue(UserInformation.class) builds instances through this no-argument
     * constructor and then the setters, so removing it breaks reading user records.
     */
    public UserInformation() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
