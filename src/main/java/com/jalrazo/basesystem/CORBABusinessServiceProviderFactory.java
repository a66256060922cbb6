package com.jalrazo.basesystem;

import com.jalrazo.interes.Helper;

/**
 * Gives the business servers over CORBA: the process's ProxyImpl (see Helper.getProxy).
 */
public class CORBABusinessServiceProviderFactory
{
    public IBusinessServiceProvider getServiceProvider()
    {
        return Helper.getProxy();
    }
}
