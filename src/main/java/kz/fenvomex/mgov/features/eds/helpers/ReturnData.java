/*
 * Carries either a result value or an error code with its description, with setters for changing
 * either afterwards.
 */
package kz.fenvomex.mgov.features.eds.helpers;

public class ReturnData<T> {


    private T result;

    private int codeError;

    private String errorDescription;

    public ReturnData(T dataIn)
    {
        result = dataIn;
    }

    /**
     * This constructor leaves the result null. The data constructor leaves the code at 0 and the
     * description null.
     */
    public ReturnData(int error, String errDescription)
    {
        codeError = error;
        errorDescription = errDescription;
    }

    public void set(T dataIn)
    {
        result = dataIn;
    }

    public T get()
    {
        return result;
    }

    public void setError(int errorIn)
    {
        codeError = errorIn;
    }

    public int getError()
    {
        return codeError;
    }

    public void setErrorDescr(String errorDescr)
    {
        errorDescription = errorDescr;
    }

    public String getErrorDescr()
    {
        return errorDescription;
    }
}
