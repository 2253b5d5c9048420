/*
 * Holds the vertices and edges of the station network and builds a Graph from them on demand. It
 * also resolves the interchange type between two stations through a caller-supplied map keyed by
 * "from-to" strings.
 */
package com.beldevio.kllrt.Navigation;

import com.beldevio.kllrt.Algorithm.Edge;
import com.beldevio.kllrt.Algorithm.Graph;
import com.beldevio.kllrt.Algorithm.Vertex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Graph of stations for navigation
 */
public class StationModel {
    List<Vertex> nodes = new ArrayList<>();
    List<Edge> edges = new ArrayList<>();
    Graph graph = null;

    public List<Vertex> getNodes() {
        return nodes;
    }

    public List<Edge> getEdges() {
        return edges;
    }

    /**
     * The graph is built once, on the first call, from whatever the lists hold at that moment;
     * every later call returns that same instance.
     */
    public Graph getGraph() {
        if (graph == null) {
            graph = new Graph(nodes, edges);
        }
        return graph;
    }


    public static Constants.InterchangeType getConnectionType(Vertex v1, Vertex v2, HashMap<String, Constants.InterchangeType> map) {
        return getConnectionType(v1.getId(), v2.getId(), map);
    }

    public static Constants.InterchangeType getConnectionType(Constants.ST v1, Constants.ST v2, HashMap<String, Constants.InterchangeType> map) {
        return getConnectionType(v1 + "", v2 + "", map);
    }

    /**
     * Keys are directional: with ids "A" and "B" the lookup key is "A-B", so an entry stored as
     * "B-A" is not found and None is returned.
     */
    private static Constants.InterchangeType getConnectionType(String v1, String v2, HashMap<String, Constants.InterchangeType> map) {
        String key = v1 + "-" + v2;
        if (map.containsKey(key)) {
            return map.get(key);
        } else {
            return Constants.InterchangeType.None;
        }
    }
}
