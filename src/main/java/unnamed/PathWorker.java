/*
 * Runs a background route-finding loop. It sleeps on the Pathing lock until woken, then reads the
 * start and target coordinates from Pathing, moves each onto a walkable tile, and asks
 * Pathing.findPath for a route. When that yields null, it falls back to the road network and uses
 * the first road that both ends can reach without being blocked. The result is appended to
 * Pathing's shared path list. Pathing's state works as a handshake: 1 while idle, 0 while working,
 * and 2 aborts the road search and makes the next pass skip the wait.
 */
package unnamed;

import java.util.Vector;

public class PathWorker implements Runnable {
   @Override
   public void run() {
      // Set only when a pass was aborted by state 2, so the following pass starts at once instead
      // of waiting for another notify.
      boolean skipWait = false;

      while(true) {
         try {
            if(skipWait) {
               skipWait = false;
            } else {
               // Calling wait requires holding this monitor. State 1 is written under it, and wait
               // releases it atomically, so a notifier that takes the lock after seeing 1 finds
               // the worker already waiting.
               synchronized(Pathing.lock()) {
                  try {
                     Pathing.setState(1);
                     // The huge timeout means the thread waits until notified. A timeout, spurious
                     // wake-up or interruption just falls through to the isActive check.
                     Pathing.lock().wait(1000000000L);
                  } catch (Exception e) {
                     Log.error(e);
                  }
               }
            }

            // If pathing is not active, the thread goes straight back to waiting without touching
            // the path list.
            if(!Pathing.isActive()) {
               continue;
            }

            // Marks the worker as busy. Any later write of 2 from elsewhere is polled between
            // steps below to stop the road search.
            Pathing.setState(0);
            MapPoint start = MapPoint.of(Pathing.getStartX(), Pathing.getStartY());
            MapPoint target = MapPoint.of(Pathing.getTargetX(), Pathing.getTargetY());

            // move start and target onto the nearest walkable tile if needed
            if(!CollisionMap.getInstance().isWalkable(Pathing.getStartX(), Pathing.getStartY())) {
               // If no walkable tile turns up, null keeps the original unwalkable point, and the
               // search still runs from it.
               MapPoint nearest = CollisionMap.getInstance().findNearestWalkable(start, 10, true);
               if(nearest != null) {
                  Pathing.setStartX(nearest.x);
                  Pathing.setStartY(nearest.y);
                  // The local point is replaced along with Pathing's copy, so both findPath and
                  // the road fallback use the moved start.
                  start = nearest;
               }
            }

            if(!CollisionMap.getInstance().isWalkable(Pathing.getTargetX(), Pathing.getTargetY())) {
               MapPoint nearest = CollisionMap.getInstance().findNearestWalkable(target, 10, true);
               if(nearest != null) {
                  Pathing.setTargetX(nearest.x);
                  Pathing.setTargetY(nearest.y);
                  target = nearest;
               }
            }

            Vector path = Pathing.findPath(start, target, false);

            if(path == null) {
               // no direct path: try to route over a road reachable from both ends
               int roadIndex = 0;
               int startIndex = 0;
               int targetIndex = 0;

               roads:
               while(roadIndex < RoadNetwork.getInstance().roads.size() && Pathing.getState() != 2) {
                  MapPoint startEntry = null;
                  MapPoint targetEntry = null;
                  int segment = 0;

                  while(true) {
                     // A road with n points has n-1 segments. A road with zero or one point ends
                     // this loop at once and contributes no entry.
                     if(segment >= ((Road) RoadNetwork.getInstance().roads.get(roadIndex)).points.length - 1
                           || Pathing.getState() == 2) {
                        break;
                     }

                     MapPoint segmentStart = ((Road) RoadNetwork.getInstance().roads.get(roadIndex)).points[segment];
                     MapPoint[] points = ((Road) RoadNetwork.getInstance().roads.get(roadIndex)).points;
                     int next = segment + 1;
                     MapPoint segmentEnd = points[next];

                     // For each end there are three candidates per segment: the projection onto
                     // the segment, then its first point, then its second. The nearest one whose
                     // straight line is not blocked is kept.
                     MapPoint projected = Util.closestPoint(start, segmentStart, segmentEnd);
                     if(Pathing.getState() == 2) {
                        break;
                     }
                     if(projected != null && !RoadNetwork.getInstance().isBlocked(start, projected)) {
                        if(startEntry == null) {
                           startEntry = projected;
                           startIndex = segment;
                        } else {
                           int best = Util.distance(start.x, start.y, startEntry.x, startEntry.y);
                           // The comparison is strict, so ties keep the earlier candidate. For
                           // example, a projection on segment 0 at distance 4 beats segment 1's
                           // first point, also at 4.
                           if(Util.distance(start.x, start.y, projected.x, projected.y) < best) {
                              startEntry = projected;
                              startIndex = segment;
                           }
                        }
                     }

                     if(Pathing.getState() == 2) {
                        break;
                     }
                     // The segment's own endpoints are also tried. This covers a null projection
                     // and entries at the road's corners.
                     if(segmentStart != null && !RoadNetwork.getInstance().isBlocked(start, segmentStart)) {
                        if(startEntry != null) {
                           int best = Util.distance(start.x, start.y, startEntry.x, startEntry.y);
                           if(Util.distance(start.x, start.y, segmentStart.x, segmentStart.y) < best) {
                              startIndex = segment;
                              startEntry = segmentStart;
                           }
                        } else {
                           startIndex = segment;
                           startEntry = segmentStart;
                        }
                     }

                     if(Pathing.getState() == 2) {
                        break;
                     }
                     if(segmentEnd != null && !RoadNetwork.getInstance().isBlocked(start, segmentEnd)) {
                        if(startEntry != null) {
                           int best = Util.distance(start.x, start.y, startEntry.x, startEntry.y);
                           if(Util.distance(start.x, start.y, segmentEnd.x, segmentEnd.y) < best) {
                              startIndex = segment;
                              startEntry = segmentEnd;
                           }
                        } else {
                           startIndex = segment;
                           startEntry = segmentEnd;
                        }
                     }

                     if(Pathing.getState() == 2) {
                        break;
                     }
                     // The same three-candidate search is repeated for the target, with its own
                     // entry and segment index.
                     MapPoint targetProjected = Util.closestPoint(target, segmentStart, segmentEnd);
                     if(targetProjected != null && !RoadNetwork.getInstance().isBlocked(target, targetProjected)) {
                        if(targetEntry != null) {
                           int best = Util.distance(target.x, target.y, targetEntry.x, targetEntry.y);
                           if(Util.distance(target.x, target.y, targetProjected.x, targetProjected.y) < best) {
                              targetEntry = targetProjected;
                              targetIndex = segment;
                           }
                        } else {
                           targetEntry = targetProjected;
                           targetIndex = segment;
                        }
                     }

                     if(Pathing.getState() == 2) {
                        break;
                     }
                     if(segmentStart != null && !RoadNetwork.getInstance().isBlocked(target, segmentStart)) {
                        if(targetEntry != null) {
                           int best = Util.distance(target.x, target.y, targetEntry.x, targetEntry.y);
                           if(Util.distance(target.x, target.y, segmentStart.x, segmentStart.y) < best) {
                              targetIndex = segment;
                              targetEntry = segmentStart;
                           }
                        } else {
                           targetIndex = segment;
                           targetEntry = segmentStart;
                        }
                     }

                     if(Pathing.getState() == 2) {
                        break;
                     }
                     if(segmentEnd != null && !RoadNetwork.getInstance().isBlocked(target, segmentEnd)) {
                        if(targetEntry != null) {
                           int best = Util.distance(target.x, target.y, targetEntry.x, targetEntry.y);
                           if(Util.distance(target.x, target.y, segmentEnd.x, segmentEnd.y) < best) {
                              targetIndex = segment;
                              targetEntry = segmentEnd;
                           }
                        } else {
                           targetIndex = segment;
                           targetEntry = segmentEnd;
                        }
                     }

                     segment = next;
                  }

                  // After an abort, the outer while condition also fails, so path stays null and
                  // no road route is added.
                  if(Pathing.getState() == 2) {
                     skipWait = true;
                  } else if(startEntry != null && targetEntry != null) {
                     path = new Vector<>();
                     path.addElement(start);
                     path.addElement(startEntry);
                     // Example: startIndex 2 and targetIndex 5 add points 3, 4 and 5. startIndex 5
                     // and targetIndex 2 add points 5, 4 and 3. Equal indices add no road points.
                     if(startIndex < targetIndex) {
                        while(++startIndex <= targetIndex) {
                           if(Pathing.getState() == 2) {
                              break;
                           }
                           path.addElement(((Road) RoadNetwork.getInstance().roads.get(roadIndex)).points[startIndex]);
                        }
                     } else {
                        for(; startIndex > targetIndex; startIndex--) {
                           if(Pathing.getState() == 2) {
                              break;
                           }
                           path.addElement(((Road) RoadNetwork.getInstance().roads.get(roadIndex)).points[startIndex]);
                        }
                     }
                     // A new request cut the road points short: as above, the route is dropped and
                     // the next pass starts at once.
                     if(Pathing.getState() == 2) {
                        skipWait = true;
                        path = null;
                        break roads;
                     }
                     // The route always begins with start and startEntry and ends with targetEntry
                     // and target, so it is never empty.
                     path.addElement(targetEntry);
                     path.addElement(target);
                     break roads;
                  }

                  roadIndex++;
               }
            }

            if(path != null) {
               // addAll appends to whatever Pathing's list already holds rather than replacing it.
               Pathing.getPath().addAll(path);
            }

            // If pathing was switched off during the computation, the list is emptied, including
            // anything just added.
            if(!Pathing.isActive()) {
               Pathing.getPath().clear();
            }
         } catch (Exception e) {
            // Any exception from a pass is printed and the loop continues, so the worker thread
            // keeps running.
            e.printStackTrace();
         }
      }
   }
}
