/*
 * Builds route suggestions between two station codes. getDirections prepares five station models,
 * each weighted by one ModelOptions flag, and runs Dijkstra on each. It drops vertex sequences it
 * has already seen and turns each new path into a Navigation with per-step connection types and
 * costs. It then gives the steps times with TimeAllocator and attaches fare segments from getCost,
 * keeps only routes with a matching schedule, and sorts them. getTimeTable replays a chosen route
 * from every possible start time. Fares come from Logic.calculateFare, and Logic is created in
 * Initialise, so getDirections must run before any fare lookup.
 */
package com.beldevio.kllrt.Navigation;

import com.beldevio.kllrt.Algorithm.DijkstraAlgorithm;
import com.beldevio.kllrt.Algorithm.Graph;
import com.beldevio.kllrt.Algorithm.Vertex;
import com.beldevio.kllrt.Loaders.Logic;
import com.beldevio.kllrt.Loaders.LogicContext;
import com.beldevio.kllrt.Option;
import com.beldevio.kllrt.SimpleTime;
import com.beldevio.kllrt.Timers.TimeAllocator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Navigator {

    /**
     * These fields hold the models for the latest query. Initialise rebuilds all five on every
     * getDirections call.
     */
    private StationModel direct=null;
    private StationModel price=null;
    private StationModel covered=null;
    private StationModel cutSegambut=null;
    private StationModel lessInterchange=null;
    private Station stationLogic=null;
    /**
     * Created once on the first Initialise and reused by every later query and by getCost.
     */
    private Logic logic=null;
    private Logic.IBufferReaderProvider readerProvider = null;


    public Navigator(Logic.IBufferReaderProvider readerProvider)
    {
        stationLogic= Station.getStation();
        this.readerProvider=readerProvider;
    }
    /**
     * Linear search by vertex id. Returns null when the id is not in the model.
     */
    private Vertex getNodeFromId(List<Vertex> nodes, String id)
    {
        for(Vertex v:nodes)
        {
            if(v.getId().equals(id))
            {
                return v;
            }
        }
        return null;
    }
    /**
     * All five models get the same sublines and endpoints and differ only in the one weighting
     * flag each is given.
     */
    private void Initialise(Map<String,Boolean> selectedSublines,String from,String to)
    {
        direct= new StationModel();
        stationLogic.PrepareModel(direct,new ModelOptions().setDistance(true),selectedSublines,from,to);
        price= new StationModel();
        stationLogic.PrepareModel(price,new ModelOptions().setPrice(true),selectedSublines,from,to);
        covered= new StationModel();
        stationLogic.PrepareModel(covered,new ModelOptions().setNoOutside(true),selectedSublines,from,to);
        cutSegambut= new StationModel();
        stationLogic.PrepareModel(cutSegambut,new ModelOptions().setCutSegambut(true),selectedSublines,from,to);
        lessInterchange= new StationModel();
        stationLogic.PrepareModel(lessInterchange,new ModelOptions().setLessInterchange(true),selectedSublines,from,to);

        if(logic==null)
        {
            logic = new Logic(readerProvider);

        }
    }
    public List<Navigation> getDirections(String from, String to,int card, Map<String,Boolean> selectedSublines,SimpleTime dateTime,int sortType,Constants.DayType dayType)
    {
        Initialise(selectedSublines,from,to);


        // The order matters for duplicates. When two models produce the same path, the one listed
        // earlier keeps it, and the final sort then reorders the survivors.
        StationModel[] models =
                {
                    direct,
                    price,
                    covered,
                    cutSegambut,
                    lessInterchange
                };
        // card must be one of the four PaymentType values, and every company on the path must be a
        // key in this map. Otherwise unboxing the null lookup throws NullPointerException.
        HashMap<Constants.COMPANY,Integer> payment = getPaymentMethod(card);
        List<Navigation> navigation = new ArrayList<>();

        for(StationModel model:models)
        {
            Graph graph = model.getGraph();
            DijkstraAlgorithm dijkstra = new DijkstraAlgorithm(graph);
            dijkstra.execute(getNodeFromId(model.getNodes(), from));
            List<Vertex> possibleDirection = dijkstra.getPath(getNodeFromId(model.getNodes(), to));
            boolean isNewPath = true;
            // A path counts as a duplicate when any route already kept has the same sequence of
            // vertex ids.
            for(Navigation n:navigation)
            {
               if(IsPathSame(n.getNodes(),possibleDirection))
               {
                   isNewPath=false;
               }
            }
            // A null path from Dijkstra is never turned into a route.
            if(isNewPath && possibleDirection!=null) {
                Constants.InterchangeType type= Constants.InterchangeType.None;
                Navigation n = new Navigation();
                // Starts true and is ANDed at each connection, so it stays true only while every
                // connection is Interchange or ConnectedCover.
                n.setCovered(true);
                Vertex lastNode = null;
                Constants.COMPANY currentCompany =null;
                StationObject firstStation = null,lastStation=null;
                for(int x=0;x<possibleDirection.size();x++)
                {
                    Vertex nn = possibleDirection.get(x);
                    //get station details for code n
                    StationObject actualStation = stationLogic.findStationByCodeString(nn.getId());
                    Constants.COMPANY thisCompany = actualStation.getCompany();
                    if(lastNode!=null)
                    {
                        type=StationModel.getConnectionType(lastNode,nn,stationLogic.getInterchangetype());
                        if(type!=Constants.InterchangeType.None)
                        {
                            n.setNeedInterchange(true);
                            n.setCovered(n.getIsCovered() && (type== Constants.InterchangeType.Interchange || type == Constants.InterchangeType.ConnectedCover));
                        }

                    }
                    // -1 means no fare is attached to this step. Fares are set only where a fare
                    // segment closes.
                    double thisCost=-1;
                    if(currentCompany == null)
                    {
                        firstStation= actualStation;
                        currentCompany = thisCompany;
                        //cannot calculate price now
                    }
                    else
                    {
                        // A walking connection ends the current fare segment at the previous
                        // station, lastStation, and the next segment starts here.
                        if(type== Constants.InterchangeType.ConnectedCover || type== Constants.InterchangeType.ConnectedNoCover)// walking connection: close the fare segment
                        {
                            // If the walk reaches a station with the same name as the segment
                            // start, the fare is 0 and the segment start moves here.
                            if(firstStation.getName().equals(actualStation.getName()))
                            {//same station name, reset the start
                                firstStation = actualStation;
                                currentCompany=thisCompany;
                                thisCost=0;
                            }
                            else {

                                int payment1 = payment.get(currentCompany);
                                // Uses the fare of the first option Logic returns for the segment
                                // from firstStation to lastStation.
                                thisCost = logic.calculateFare(new LogicContext(payment1, firstStation.getCode().toString(), lastStation.getCode().toString(), 0, 0), true)[0].getFare();
                                currentCompany=thisCompany;
                                firstStation = actualStation;
                            }

                        }
                        else {

                            //last station: calculate the fare from the segment start

                            if (x == possibleDirection.size() - 1) {
                                int payment1 = payment.get(currentCompany);
                                thisCost = logic.calculateFare(new LogicContext(payment1, firstStation.getCode().toString(), actualStation.getCode().toString(), 0, 0), true)[0].getFare();

                            }

                        }

                    }
                    String[] ab = {actualStation.getSubline().toString()};
                    // On a two-station path, or at the second vertex, a step reached by a
                    // connection has its cost forced back to -1. For example, on path A, B with B
                    // reached on foot, B ends with -1.
                    if((possibleDirection.size() ==2 || x==1) && type != Constants.InterchangeType.None)
                    {//two stations or second station with a connection: the cost is left unset
                        thisCost = -1;
                    }
                    // Each step records the vertex, the connection type id, the cost, and a
                    // single-element array with the station's subline.
                    n.getNodes().add(new StepPath(nn,type.getId(),thisCost,ab));
                    //store the station
                    lastNode=nn;
                    lastStation=actualStation;
                }


                TimeAllocator ta = new TimeAllocator();
                // Fills in times on the steps from dateTime. The route is kept only when the call
                // reports a matching schedule, even though its cost was already worked out.
                boolean foundMatchSchedule = ta.AllocateTime(n.getNodes(),dateTime,readerProvider,dayType,false);
                //find out the cost for this
                List<PricePath> pp = getCost(stationLogic,possibleDirection,card);
                n.getPricePaths().addAll(pp);
                if(foundMatchSchedule)
                {
                    navigation.add(n);
                }
            }
        }

        // dateTime is the reference departure used when durations are compared.
        Collections.sort(navigation, new NavigationComparator(sortType,dateTime));
        return navigation;
    }

    /**
     * Gets candidate start times from a cloned route and replays the route from each one. A start
     * with a negative hour is skipped. A replay is kept only when every step gets non-negative
     * hours and minutes. Entries whose first-step departure equals one already listed are dropped,
     * so two starts that both board at the same time add one entry.
     */
    public List<TimeEntry> getTimeTable(Navigation navigation, TimeAllocator ta,Constants.DayType dayType)
    {

        List<TimeEntry> ret = new ArrayList<>();
        List<SimpleTime> initialTime = Arrays.asList(ta.calculateStartSchedule(cloneNodes(navigation.getNodes()),readerProvider,dayType));
        for(SimpleTime st:initialTime)
        {
            if(st.getHour()>=0) {
                // Fresh clones for each start, so one replay's times never leak into the next or
                // into the stored route.
                List<StepPath> list = cloneNodes(navigation.getNodes());
                for (StepPath path : list) {
                    path.getDateTime().reset();
                }
                ta.AllocateTime(list,st.Clone(),readerProvider,dayType,false);
                boolean canAdd=true;
                for(StepPath sp:list)
                {
                    canAdd = canAdd && sp.getDateTime() != null && sp.getDateTime().getHour() >=0 && sp.getDateTime().getMinute()>=0;
                }
                if(canAdd) {
                    SimpleTime depart = list.get(0).getDateTime();
                    SimpleTime arrive = list.get(list.size() - 1).getDateTime();
                    TimeEntry e = new TimeEntry(depart, arrive);
                    boolean skip = false;
                    for (TimeEntry ie : ret) {
                        if (ie.getDepart().isSame(e.getDepart())) {
                            //skip
                            skip = true;
                        }
                    }
                    if (!skip)
                        ret.add(e);
                }
            }
        }

        return ret;
    }
    /**
     * Builds a new list of StepPath.clone() results. The input list itself is left unchanged.
     */
    public static List<StepPath> cloneNodes(List<StepPath> nodes)
    {
        List<StepPath> list = new ArrayList<>();
        for(StepPath n:nodes)
        {
            list.add(n.clone());
        }
        return list;
    }
    /**
     * Two null paths count as the same, and exactly one null counts as different. Otherwise the
     * paths must have equal length and the same vertex ids in order. For example, A,B against A,C
     * is false at index 1.
     */
    private static boolean IsPathSame(List<StepPath> steps, List<Vertex> possibleDirection)
    {
        if(steps==null && possibleDirection==null){
            return true;
        }
        if(steps !=null && possibleDirection==null || possibleDirection!=null && steps==null)
        {
            return false;
        }
        if(steps.size() != possibleDirection.size())
        {
            return false;
        }
        for(int x=0;x<steps.size();x++)
        {
            Vertex one = steps.get(x).getVertex();
            Vertex two = possibleDirection.get(x);
            if(!one.getId().equals(two.getId()))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps each company to Logic's payment code for the card type. KLIAE gets KLIA_EXPRESS_CASH
     * for every card type. Any other card value gives an empty map.
     */
    private HashMap<Constants.COMPANY,Integer> getPaymentMethod(int card)
    {
        HashMap<Constants.COMPANY,Integer> payment = new HashMap<>();
        if(card==Constants.PaymentType.CARD)
        {
            payment.put(Constants.COMPANY.RapidKL,Logic.CARD);
            payment.put(Constants.COMPANY.KTM,Logic.KTMCARD);
            payment.put(Constants.COMPANY.KLIAE,Logic.KLIA_EXPRESS_CASH);
            payment.put(Constants.COMPANY.KLIAT,Logic.KLIA_TRANSIT_CASH);
            payment.put(Constants.COMPANY.KTM_SKP,Logic.KTM_SKP_CARD);

        }
        else if(card==Constants.PaymentType.CASH)
        {
            payment.put(Constants.COMPANY.RapidKL,Logic.TOKEN);
            payment.put(Constants.COMPANY.KTM,Logic.KTMCASH);
            payment.put(Constants.COMPANY.KLIAE,Logic.KLIA_EXPRESS_CASH);
            payment.put(Constants.COMPANY.KLIAT,Logic.KLIA_TRANSIT_CASH);
            payment.put(Constants.COMPANY.KTM_SKP,Logic.KTM_SKP_CASH);
        }
        else if(card==Constants.PaymentType.WEEKLY)
        {
            payment.put(Constants.COMPANY.RapidKL,Logic.SMART7);
            payment.put(Constants.COMPANY.KTM,Logic.KTMWEEKLY);
            payment.put(Constants.COMPANY.KLIAE,Logic.KLIA_EXPRESS_CASH);
            payment.put(Constants.COMPANY.KLIAT,Logic.KLIA_TRANSIT_WEEKLY);
            payment.put(Constants.COMPANY.KTM_SKP,Logic.KTM_SKP_CARD);
        }
        else if(card==Constants.PaymentType.MONTHLY)
        {
            payment.put(Constants.COMPANY.RapidKL,Logic.SMART30);
            payment.put(Constants.COMPANY.KTM,Logic.KTMMONTHLY);
            payment.put(Constants.COMPANY.KLIAE,Logic.KLIA_EXPRESS_CASH);
            payment.put(Constants.COMPANY.KLIAT,Logic.KLIA_TRANSIT_MONTHLY);
            payment.put(Constants.COMPANY.KTM_SKP,Logic.KTM_SKP_CARD);
        }
        return payment;
    }
    /**
     * Splits the path into fare segments at walking connections. For example, take A-B-C by train,
     * a walk from C to D, then D-E by train, with A and D not connected. This gives A→C at the
     * fare, C→D at 0 because C reaches D on foot, then D→E at the fare after the loop. Ordinary
     * stops and interchanges only move lastStation forward. direction must be non-empty, because
     * the final check reads firstStation.
     */
    private List<PricePath> getCost(Station stationLogic, List<Vertex> direction,int card)
    {
        List<PricePath> pp = new ArrayList<PricePath>();
        HashMap<Constants.COMPANY,Integer> payment = getPaymentMethod(card);
        StationObject firstStation = null,lastStation=null;
        Constants.COMPANY company=null;
        for(int x=0;x<direction.size();x++)
        {
            Vertex nn = direction.get(x);
            StationObject actualStation = stationLogic.findStationByCodeString(nn.getId());
            Constants.COMPANY thisCompany = actualStation.getCompany();

           Constants.InterchangeType type= Constants.InterchangeType.None;
            if(lastStation!=null)
            {
                type=StationModel.getConnectionType(lastStation.getCode(),actualStation.getCode(),this.stationLogic.getInterchangetype());

            }
            if(company == null)
            {
                firstStation = actualStation;
                company=thisCompany;
            }
            else
            {

                // Ordinary rides and interchanges keep the current segment open.
                if(type== Constants.InterchangeType.None || type == Constants.InterchangeType.Interchange)//not a walking connection, skip the station
                {
                    lastStation=actualStation;
                    continue;
                }


                // Only when the segment start cannot reach this station directly is a fare charged
                // for the ridden part.
                if(!isWalkTo(firstStation, actualStation))
                {
                    //there is no walk path connect them, so prasi charging

                    int payment1 = payment.get(company);
                    double thisCost = 0;
                    Option[] or = logic.calculateFare(new LogicContext(payment1, firstStation.getCode().toString(), lastStation.getCode().toString(), 0, 0), true);
                     thisCost = or[0].getFare();
                    PricePath p = new PricePath(firstStation.getCode(),lastStation.getCode(),type,thisCost);
                    pp.add(p);
                    if(!actualStation.getCode().equals(lastStation.getCode()))
                    {
                        if(isWalkTo(lastStation, actualStation))
                        {
                            //walkable, pasai belanja
                            thisCost=0;
                        }
                        else {

                            or = logic.calculateFare(new LogicContext(payment1, firstStation.getCode().toString(), lastStation.getCode().toString(), 0, 0), true);
                            thisCost = or[0].getFare();
                        }
                        p = new PricePath(lastStation.getCode(),actualStation.getCode(),type,thisCost);
                        pp.add(p);
                    }

                }
                else
                {//walkable, pasai belanja
                    // The segment start reaches this station directly, so this segment costs 0.
                    PricePath p = new PricePath(firstStation.getCode(),actualStation.getCode(),type,0);
                    pp.add(p);
                }
                // Every walking connection starts a new segment here, using this station's company
                // for its fare.
                firstStation = actualStation;
                company=thisCompany;
            }
            lastStation=actualStation;
        }
        // Closes the last segment if it spans more than one station. A path that ends on a walk
        // has already started its segment at the last station, so nothing more is added.
        if(!firstStation.getCode().equals(lastStation.getCode()))
        {
            //check if there is last combination
            int payment1 = payment.get(company);
            Option[] or = logic.calculateFare(new LogicContext(payment1, firstStation.getCode().toString(), lastStation.getCode().toString(), 0, 0), true);
            double thisCost = or[0].getFare();
            PricePath p = new PricePath(firstStation.getCode(),lastStation.getCode(),Constants.InterchangeType.None,thisCost);
            pp.add(p);
        }
        return pp;
    }

    /**
     * Returns true for any connection type other than None, including Interchange.
     */
    private boolean isWalkTo(StationObject from, StationObject to)
    {
        return StationModel.getConnectionType(from.getCode(), to.getCode(), stationLogic.getInterchangetype()) != Constants.InterchangeType.None;
    }


}
