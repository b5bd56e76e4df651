/*
 * Mutable bean for the stored login: each field starts null and is filled through its setter.
 */
package model.authenticate.entity;

/**
 * The stored login: user name, password and account name.
 */
public class Credentials {

    private String username;
    private String password;
    private String accountName;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}
