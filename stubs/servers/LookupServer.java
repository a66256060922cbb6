// Stand-in for the Lookup server (Information::Lookup): answers from the rows of the stand-in
// database, reading them on every call.
package servers;

import com.jalrazo.exceptions.idl.Datasource;
import com.jalrazo.information.idl.Airport;
import com.jalrazo.information.idl.City;
import com.jalrazo.information.idl.LocationRequest;
import com.jalrazo.information.idl.Lookup;
import com.jalrazo.information.idl.LookupType;
import com.jalrazo.information.idl.LookupTypeRequest;
import com.jalrazo.types.idl.Attr;
import com.jalrazo.types.idl.SvcType;
import java.util.ArrayList;
import java.util.List;

public class LookupServer extends ManagedServer implements Lookup {
    public boolean isValidMembershipClub(int clubCode) throws Datasource {
        return !Database.rows("SELECT club_code FROM membership_club WHERE club_code = ?", clubCode).isEmpty();
    }

    public City[] searchAirport(LocationRequest request) throws Datasource {
        List<String[]> cities = Database.rows("SELECT city_code, state_province, country_code, continent_code FROM city"
                + " WHERE (? = '' OR city_code = ?) AND (? = '' OR state_province = ?) ORDER BY city_code",
                request.locCode, request.locCode, request.stateProvince, request.stateProvince);
        List<City> result = new ArrayList<City>();
        for (String[] row : cities) {
            City city = new City();
            city.cityCode = row[0];
            city.stateProvince = row[1];
            city.countryCode = row[2];
            city.continentCode = row[3];
            List<String[]> airports = Database.rows("SELECT airport_code, bsp_region FROM airport WHERE city_code = ? ORDER BY airport_code", row[0]);
            city.airports = new Airport[airports.size()];
            for (int i = 0; i < airports.size(); i++) {
                city.airports[i] = new Airport();
                city.airports[i].airportCode = airports.get(i)[0];
                city.airports[i].bsp_region = airports.get(i)[1];
            }
            if (city.airports.length > 0 || !request.airportCity) {
                result.add(city);
            }
        }
        return result.toArray(new City[result.size()]);
    }

    public Attr[] getHostReplaceWords(SvcType serviceType) throws Datasource {
        List<String[]> words = Database.rows("SELECT word, replacement FROM host_replace_word WHERE svc_type = ? ORDER BY seq", serviceType.toString());
        Attr[] result = new Attr[words.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = new Attr(words.get(i)[0], words.get(i)[1]);
        }
        return result;
    }

    public String[] getHostUpperWords(SvcType serviceType) throws Datasource {
        List<String> words = new ArrayList<String>();
        for (String[] row : Database.rows("SELECT word FROM host_upper_word WHERE svc_type = ? ORDER BY word", serviceType.toString())) {
            words.add(row[0]);
        }
        return words.toArray(new String[words.size()]);
    }

    public LookupType[] searchLookupType(LookupTypeRequest[] requests) throws Datasource {
        List<LookupType> result = new ArrayList<LookupType>();
        for (LookupTypeRequest request : requests) {
            for (String[] row : Database.rows("SELECT code FROM lookup_type WHERE type_code = ? AND sub_type = ? ORDER BY code",
                    request.type.toString(), request.subType.toString())) {
                LookupType type = new LookupType();
                type.code = row[0];
                result.add(type);
            }
        }
        return result.toArray(new LookupType[result.size()]);
    }
}
