// Saturated colours with strong dark corners.
precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
void main() {
  vec2 uv = textureCoordinate;
  vec4 c = texture2D(inputImageTexture, uv);
  vec3 color = c.rgb;
  float l = dot(color, vec3(0.299, 0.587, 0.114));
  color = mix(vec3(l), color, 1.4);
  color *= 1.0 - 0.8 * smoothstep(0.3, 0.75, distance(uv, vec2(0.5)));
  gl_FragColor = vec4(clamp(color, 0.0, 1.0), c.a);
}
